/*
 * Holds a status, a message and a Content object with two long values, t0_profit and t1_profit,
 * each kept and returned as stored.
 */
package com.selmedor.wosh.model.bean;

import java.io.Serializable;

public class WoshuaMineProfit implements Serializable {

	private static final long serialVersionUID = -26569285148662723L;
	
	String status;
	
	String msg;
	
	/**
	 * Null until setContent runs, so getContent can return null.
	 */
	Content content;
	
	public static class Content implements Serializable{

		private static final long serialVersionUID = 8382703926027704811L;
		
		/**
		 * Both profit fields are independent primitives; neither is derived from the other, and
		 * each reads 0 until its setter runs.
		 */
		long t0_profit;
		
		long t1_profit;

		public long getT0_profit() {
			return t0_profit;
		}

		public long getT1_profit() {
			return t1_profit;
		}

		public void setT0_profit(long t0_profit) {
			this.t0_profit = t0_profit;
		}

		public void setT1_profit(long t1_profit) {
			this.t1_profit = t1_profit;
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
