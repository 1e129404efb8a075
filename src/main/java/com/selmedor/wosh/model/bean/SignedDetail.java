/*
 * Holds a status, a message and a single Content object naming one product by name and id together
 * with its agreement text, all stored and returned as given through plain getters and setters.
 */
package com.selmedor.wosh.model.bean;

import java.io.Serializable;

public class SignedDetail implements Serializable {

	private static final long serialVersionUID = 540610019924819342L;
	
	/**
	 * Null until setContent runs, so callers reading product fields must check it first.
	 */
	Content content;
	
	String status;
	
	String msg;
	
	public static class Content implements Serializable {

		/**
		 * Changing this value makes earlier serialized Content instances fail to deserialize.
		 */
		private static final long serialVersionUID = -5772824413873535821L;
		
		String productName;
		
		String productId;
		
		String productAgreement;
		
		public String getProductAgreement() {
			return productAgreement;
		}

		public String getProductId() {
			return productId;
		}

		public String getProductName() {
			return productName;
		}

		public void setProductAgreement(String productAgreement) {
			this.productAgreement = productAgreement;
		}

		public void setProductId(String productId) {
			this.productId = productId;
		}

		public void setProductName(String productName) {
			this.productName = productName;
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
