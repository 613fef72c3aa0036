/*
 * Mutable holder for one item's barcode, name, specs, unit, sale price, purchase price and
 * producing-area text, with a plain getter and setter for each field and no checks.
 */
package com.gm.grasp.selfshop.net.entity;

public class ProductInfo {
	private String BarCode;
	private String Name;
	private String Specs;
	private String Unit;
	/**
	 * Price and PurchasePrice are primitive doubles, so an unset price reads as 0.0 and cannot be
	 * told apart from a real zero; nothing here keeps one price above the other.
	 */
	private double Price;
	private double PurchasePrice;
	private String ProducingArea;

	public String getBarCode() {
		return BarCode;
	}

	public void setBarCode(String barCode) {
		BarCode = barCode;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getSpecs() {
		return Specs;
	}

	public void setSpecs(String specs) {
		Specs = specs;
	}

	public String getUnit() {
		return Unit;
	}

	public void setUnit(String unit) {
		Unit = unit;
	}

	public double getPrice() {
		return Price;
	}

	public void setPrice(double price) {
		Price = price;
	}

	public double getPurchasePrice() {
		return PurchasePrice;
	}

	public void setPurchasePrice(double purchasePrice) {
		PurchasePrice = purchasePrice;
	}

	public String getProducingArea() {
		return ProducingArea;
	}

	public void setProducingArea(String producingArea) {
		ProducingArea = producingArea;
	}

}
