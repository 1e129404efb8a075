/*
 * Holds a status, a message and a Content object with one long balance; the field layout matches
 * Withdraw but the two are separate types.
 */
package com.selmedor.wosh.model.bean;

import java.io.Serializable;

public class WoshuaBalance implements Serializable {
	
	private static final long serialVersionUID = -3219179467693768350L;
	
	String status;
	
	String msg;
	
	Content content;
	
	public static class Content implements Serializable {

		private static final long serialVersionUID = -3794267157727172373L;
		
		/**
		 * Reads 0 until setBalance runs, the same as an explicit zero balance.
		 */
		long balance;

		public long getBalance() {
			return balance;
		}

		public void setBalance(long balance) {
			this.balance = balance;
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
