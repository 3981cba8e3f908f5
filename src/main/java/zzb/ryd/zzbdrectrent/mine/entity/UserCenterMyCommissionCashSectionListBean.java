/*
 * Gson-mapped data: the outer class pairs a date string with a list of PayAmountListLoginBean
 * records, and each record carries ids, names, times and amounts. Gson fills fields by their exact
 * Java names, because no field carries a serialized-name annotation. objectFromData parses a
 * single record; the outer object is filled through its setters or by a Gson call made elsewhere.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

import com.google.gson.Gson;

import java.util.List;

public class UserCenterMyCommissionCashSectionListBean {
	private String date;
	/**
	 * Stays null until set or when the JSON has no matching key; the getter hands back this same
	 * list reference, so edits made through it change the bean.
	 */
	private List<PayAmountListLoginBean> payAmountList;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public List<PayAmountListLoginBean> getPayAmountList() {
		return payAmountList;
	}

	public void setPayAmountList(List<PayAmountListLoginBean> payAmountList) {
		this.payAmountList = payAmountList;
	}

	/**
	 * JSON keys must match field names letter for letter, including case: a key "firsttollage"
	 * fills firsttollage, while "firstTollage" would be ignored and leave 0.0.
	 */
	public static class PayAmountListLoginBean {

		private int id;
		/**
		 * Declared as Object, so Gson picks the runtime type from the JSON value: null stays null,
		 * a number becomes Double, a string becomes String and a nested object becomes a map. For
		 * example, a JSON value of 5 comes back as the Double 5.0, so casting it to Integer
		 * throws.
		 */
		private Object insertBy;
		private Object insertAt;
		private Object updateBy;
		private Object updateAt;
		private String cusid;
		private int agentId;
		private String channelName;
		private String cusDealTime;
		private Object closeAccountTime;
		/**
		 * An int field: when the key is missing it stays 0, and a fractional JSON value such as
		 * 12.5 makes Gson throw instead of rounding.
		 */
		private int payAmount;
		private String closeAccountStatus;
		private int isDel;
		private Object remark;
		/**
		 * These double fields accept fractional amounts and read 0.0 when their key is absent.
		 */
		private double firstPay;
		private double secondPay;
		private double firsttollage;
		private double secondtollage;
		private Object month;
		private String name;
		private String buyVehicleModel;
		private String dealtime;

		/**
		 * Builds a new Gson on each call. A null string gives null, and malformed JSON throws
		 * JsonSyntaxException instead of returning a partial bean.
		 */
		public static PayAmountListLoginBean objectFromData(String str) {

			return new Gson().fromJson(str, PayAmountListLoginBean.class);
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public Object getInsertBy() {
			return insertBy;
		}

		public void setInsertBy(Object insertBy) {
			this.insertBy = insertBy;
		}

		public Object getInsertAt() {
			return insertAt;
		}

		public void setInsertAt(Object insertAt) {
			this.insertAt = insertAt;
		}

		public Object getUpdateBy() {
			return updateBy;
		}

		public void setUpdateBy(Object updateBy) {
			this.updateBy = updateBy;
		}

		public Object getUpdateAt() {
			return updateAt;
		}

		public void setUpdateAt(Object updateAt) {
			this.updateAt = updateAt;
		}

		public String getCusid() {
			return cusid;
		}

		public void setCusid(String cusid) {
			this.cusid = cusid;
		}

		public int getAgentId() {
			return agentId;
		}

		public void setAgentId(int agentId) {
			this.agentId = agentId;
		}

		public String getChannelName() {
			return channelName;
		}

		public void setChannelName(String channelName) {
			this.channelName = channelName;
		}

		public String getCusDealTime() {
			return cusDealTime;
		}

		public void setCusDealTime(String cusDealTime) {
			this.cusDealTime = cusDealTime;
		}

		public Object getCloseAccountTime() {
			return closeAccountTime;
		}

		public void setCloseAccountTime(Object closeAccountTime) {
			this.closeAccountTime = closeAccountTime;
		}

		public int getPayAmount() {
			return payAmount;
		}

		public void setPayAmount(int payAmount) {
			this.payAmount = payAmount;
		}

		public String getCloseAccountStatus() {
			return closeAccountStatus;
		}

		public void setCloseAccountStatus(String closeAccountStatus) {
			this.closeAccountStatus = closeAccountStatus;
		}

		public int getIsDel() {
			return isDel;
		}

		public void setIsDel(int isDel) {
			this.isDel = isDel;
		}

		public Object getRemark() {
			return remark;
		}

		public void setRemark(Object remark) {
			this.remark = remark;
		}

		public double getFirstPay() {
			return firstPay;
		}

		public void setFirstPay(double firstPay) {
			this.firstPay = firstPay;
		}

		public double getSecondPay() {
			return secondPay;
		}

		public void setSecondPay(double secondPay) {
			this.secondPay = secondPay;
		}

		public double getFirsttollage() {
			return firsttollage;
		}

		public void setFirsttollage(double firsttollage) {
			this.firsttollage = firsttollage;
		}

		public double getSecondtollage() {
			return secondtollage;
		}

		public void setSecondtollage(double secondtollage) {
			this.secondtollage = secondtollage;
		}

		public Object getMonth() {
			return month;
		}

		public void setMonth(Object month) {
			this.month = month;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getBuyVehicleModel() {
			return buyVehicleModel;
		}

		public void setBuyVehicleModel(String buyVehicleModel) {
			this.buyVehicleModel = buyVehicleModel;
		}

		public String getDealtime() {
			return dealtime;
		}

		public void setDealtime(String dealtime) {
			this.dealtime = dealtime;
		}
	}
}
