/*
 * Holds a response made of a status string, a message string and a list of Content entries, each
 * describing one product by id, type, name, texts and image URLs. Both classes are plain mutable
 * holders whose getters return exactly what the setters stored, with no checks or copies.
 */
package com.selmedor.wosh.model.bean;

import java.io.Serializable;
import java.util.List;

public class SignedData implements Serializable {

	private static final long serialVersionUID = -8445021819677797823L;

	String status;
	
	String msg;
	
	/**
	 * Null until setContent is called, so an empty list and a missing one are distinct states
	 * here.
	 */
	List<Content> content;
	
	public SignedData() {
		
	}
	
	public List<Content> getContent() {
		return content;
	}

	public String getMsg() {
		return msg;
	}

	public String getStatus() {
		return status;
	}

	public void setContent(List<Content> content) {
		this.content = content;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public static class Content implements Serializable{

		private static final long serialVersionUID = -2035768195802553637L;

		private String productId;
		
		private String type; 
		
		private String proSignQRUrl;//已签约商户二维码
		
		private String proSignContract;//协议编号
		
		private String productName;//产品名称
		
		/**
		 * Starts non-null, unlike the other fields, so getProductSlogan returns a string even when
		 * no setter ran, though setProductSlogan can still store null.
		 */
		private String productSlogan ="";//宣传语
		
		private String productLogoUrl;//产品LOGOURL
		
		private String productBgUrl;//卡片背景颜色

		
		/**
		 * The getter and setter use the name proSignQRContract while the field is proSignContract,
		 * so property-name based access sees proSignQRContract.
		 */
		public String getProSignQRContract() {
			return proSignContract;
		}

		public String getProSignQRUrl() {
			return proSignQRUrl;
		}

		public String getProductBgUrl() {
			return productBgUrl;
		}

		public String getProductId() {
			return productId;
		}

		public String getProductLogoUrl() {
			return productLogoUrl;
		}

		public String getProductName() {
			return productName;
		}

		public String getProductSlogan() {
			return productSlogan;
		}

		public String getType() {
			return type;
		}

		public void setProSignQRContract(String proSignContract) {
			this.proSignContract = proSignContract;
		}

		public void setProSignQRUrl(String proSignQRUrl) {
			this.proSignQRUrl = proSignQRUrl;
		}

		public void setProductBgUrl(String productBgUrl) {
			this.productBgUrl = productBgUrl;
		}

		public void setProductId(String productId) {
			this.productId = productId;
		}

		public void setProductLogoUrl(String productLogoUrl) {
			this.productLogoUrl = productLogoUrl;
		}

		public void setProductName(String productName) {
			this.productName = productName;
		}

		public void setProductSlogan(String productSlogan) {
			this.productSlogan = productSlogan;
		}

		public void setType(String type) {
			this.type = type;
		}
		
	}
}
