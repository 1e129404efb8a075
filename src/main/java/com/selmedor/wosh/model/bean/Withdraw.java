/*
 * Holds a status, a message and a Content object with a single long balance, stored and returned
 * unchanged.
 */
package com.selmedor.wosh.model.bean;

import java.io.Serializable;

public class Withdraw implements Serializable {

	/**
	 * Altering this breaks reading of previously serialized Withdraw objects.
	 */
	private static final long serialVersionUID = 7942383288002780845L;
	
	String status;
	
	String msg;
	
	Content content;
	
	public static class Content implements Serializable {

		private static final long serialVersionUID = 6870430443952882382L;
		
		/**
		 * A primitive long, so it reads 0 until setBalance is called and no unset state exists.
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
