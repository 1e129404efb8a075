/*
 * Holds a status, a message and a Content object with two int counts, totalNum and notStandard,
 * stored and returned as given.
 */
package com.selmedor.wosh.model.bean;

import java.io.Serializable;

public class WoshuaMineCustomer implements Serializable {

	private static final long serialVersionUID = 5504562285945256772L;
	
	String status;
	
	String msg;
	
	/**
	 * Null until setContent runs.
	 */
	Content content;
	
	public static class Content implements Serializable {

		private static final long serialVersionUID = -2847439126785766028L;
		
		int totalNum;
		
		/**
		 * Nothing ties notStandard to totalNum: it is not checked to be at most the total, and
		 * both read 0 until set.
		 */
		int notStandard;

		
		public int getNotStandard() {
			return notStandard;
		}

		public int getTotalNum() {
			return totalNum;
		}

		public void setNotStandard(int notStandard) {
			this.notStandard = notStandard;
		}

		public void setTotalNum(int totalNum) {
			this.totalNum = totalNum;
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
