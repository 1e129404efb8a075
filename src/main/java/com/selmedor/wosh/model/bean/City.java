/*
 * Pairs a city name with its pinyin spelling in a small mutable holder that is not Serializable.
 */
package com.selmedor.wosh.model.bean;

public class City{
	public String name;//城市名字
	public String pinyi;//城市名字拼音

	public City() {
	}

	public City(String name, String pinyi) {
		this.name = name;
		this.pinyi = pinyi;
	}

	public String getName() {
		return name;
	}

	public String getPinyi() {
		return pinyi;
	}

	/**
	 * The parameter is named city, but the value is stored in name.
	 */
	public void setName(String city) {
		this.name = city;
	}

	public void setPinyi(String pinyi) {
		this.pinyi = pinyi;
	}
}
