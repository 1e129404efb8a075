/*
 * Holds a status, a message and a Content object with one int terminal count, returned exactly as
 * stored.
 */
package com.selmedor.wosh.model.bean;

import java.io.Serializable;

public class WoshuaMineTerminal implements Serializable {

	private static final long serialVersionUID = -3099712788450105227L;
	
	/**
	 * Null until setContent runs.
	 */
	Content content;
	
	String status;
	
	String msg;
	
	public static class Content implements Serializable {

		private static final long serialVersionUID = 5610584705234466414L;
		
		/**
		 * An int, so it holds at most Integer.MAX_VALUE and reads 0 until setTotalTerminalNum is
		 * called.
		 */
		int totalTerminalNum;

		public int getTotalTerminalNum() {
			return totalTerminalNum;
		}

		public void setTotalTerminalNum(int totalTerminalNum) {
			this.totalTerminalNum = totalTerminalNum;
		}
		
	}

	public Content getContent() {
		return content;
	}

	public String getMsg() {
		return msg;
	}

	public String getStatus() {
		return status;
	}

	public void setContent(Content content) {
		this.content = content;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	
}
