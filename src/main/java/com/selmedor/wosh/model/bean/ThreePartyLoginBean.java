/*
 * Carries a bank card code, id card, name, phone, session id and a numeric time for one person
 * through plain accessors.
 */
package com.selmedor.wosh.model.bean;

import java.io.Serializable;

public class ThreePartyLoginBean implements Serializable {
	private static final long serialVersionUID = -108892104753431683L;
	String bank_card_code;
	String man_id_card;
	String man_name;
	String man_tel;
	String sessionId;
	/**
	 * A primitive long that reads 0 until setTime is called, so an unset time cannot be told from
	 * zero.
	 */
	long time;

	public String getBank_card_code() {
		return bank_card_code;
	}

	public String getMan_id_card() {
		return man_id_card;
	}

	public String getMan_name() {
		return man_name;
	}

	public String getMan_tel() {
		return man_tel;
	}

	/**
	 * Named getSessionid and setSessionid, so the bean property is sessionid rather than the
	 * field's sessionId.
	 */
	public String getSessionid() {
		return sessionId;
	}

	public long getTime() {
		return time;
	}

	public void setBank_card_code(String bank_card_code) {
		this.bank_card_code = bank_card_code;
	}

	public void setMan_id_card(String man_id_card) {
		this.man_id_card = man_id_card;
	}

	public void setMan_name(String man_name) {
		this.man_name = man_name;
	}

	public void setMan_tel(String man_tel) {
		this.man_tel = man_tel;
	}

	public void setSessionid(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
