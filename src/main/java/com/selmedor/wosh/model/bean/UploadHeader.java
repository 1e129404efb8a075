/*
 * Holds a status, a message and a Content object carrying one headPicPath string, each returned
 * exactly as stored.
 */
package com.selmedor.wosh.model.bean;

import java.io.Serializable;

public class UploadHeader implements Serializable {

	private static final long serialVersionUID = 6567450456058345217L;
	
	private String status;
	
	private String msg;
	
	private Content content;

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
	
	/**
	 * Declares no serialVersionUID, so the runtime derives one from the class shape and any member
	 * change alters it.
	 */
	public static class Content implements Serializable {
		String headPicPath;

		public String getHeadPicPath() {
			return headPicPath;
		}

		public void setHeadPicPath(String headPicPath) {
			this.headPicPath = headPicPath;
		}
	}
}
