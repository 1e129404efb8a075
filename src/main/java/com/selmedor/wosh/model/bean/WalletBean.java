/*
 * Holds a status, a message and a Content object of counters: two profit figures, two rewards and
 * two merchant counts. The amounts are longs and the merchant counts are ints; nothing here
 * converts, sums or checks them, and every getter returns the raw stored value.
 */
package com.selmedor.wosh.model.bean;

import java.io.Serializable;

public class WalletBean implements Serializable {

	private static final long serialVersionUID = 6987558504866553105L;

	String status;
	
	String msg;
	
	/**
	 * Null until setContent runs, so reading any counter requires checking it first.
	 */
	Content content;
	
	public static class Content implements Serializable {
		private static final long serialVersionUID = 1166189286998054801L;

		/**
		 * All six Content fields are primitives that read 0 until set, so a missing value looks
		 * the same as a real zero.
		 */
		long mExpectProfit;
		
		long mProfit;
		
		int woshuaTodayCompletedMerchantNum;
		
		long woshuaCompletedReward;
		
		int woshuaTotalCompletedMerchantNum;
		
		long woshuaTodayReward;

		
		public long getWoshuaCompletedReward() {
			return woshuaCompletedReward;
		}

		public int getWoshuaTodayCompletedMerchantNum() {
			return woshuaTodayCompletedMerchantNum;
		}

		public long getWoshuaTodayReward() {
			return woshuaTodayReward;
		}

		public int getWoshuaTotalCompletedMerchantNum() {
			return woshuaTotalCompletedMerchantNum;
		}

		/**
		 * The accessors getmExpectProfit and getmProfit keep the field's lowercase m, giving the
		 * bean property names mExpectProfit and mProfit.
		 */
		public long getmExpectProfit() {
			return mExpectProfit;
		}

		public long getmProfit() {
			return mProfit;
		}

		public void setWoshuaCompletedReward(long woshuaCompletedReward) {
			this.woshuaCompletedReward = woshuaCompletedReward;
		}

		public void setWoshuaTodayCompletedMerchantNum(int woshuaTodayCompletedMerchantNum) {
			this.woshuaTodayCompletedMerchantNum = woshuaTodayCompletedMerchantNum;
		}

		public void setWoshuaTodayReward(long woshuaTodayReward) {
			this.woshuaTodayReward = woshuaTodayReward;
		}

		public void setWoshuaTotalCompletedMerchantNum(
				int woshuaTotalCompletedMerchantNum) {
			this.woshuaTotalCompletedMerchantNum = woshuaTotalCompletedMerchantNum;
		}

		public void setmExpectProfit(long mExpectProfit) {
			this.mExpectProfit = mExpectProfit;
		}

		public void setmProfit(long mProfit) {
			this.mProfit = mProfit;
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
