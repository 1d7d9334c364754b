/*
 * Holds one reply about a single store: a code string plus a nested ObjBean of flat store fields,
 * with no logic beyond get/set pairs. Both classes keep public no-argument constructors and
 * bean-named accessors, so a property-based mapper can fill them key by key. Text fields start as
 * null and the two int fields start as 0. For those two, a missing key looks the same as a zero.
 * The own and xia name/phone fields appear with the same spelling in AgentTeamDetailBean's
 * ObjBean.
 */
package com.tormevex.yimaishop.entity.agent;

import com.tormevex.libcomm.http.BaseBean;

/**
 * Callers read getCode() for the reply code and getObj() for the payload. The payload stays null
 * until setObj is called.
 */
public class AgentShopDetailBean extends BaseBean {
	
	/**
	 * Stored as text, so any numeric check against it must compare strings or parse first.
	 */
	private String code;
	private ObjBean obj;
	
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public ObjBean getObj() {
		return obj;
	}
	public void setObj(ObjBean obj) {
		this.obj = obj;
	}

	/**
	 * It is static so it can be created without an outer AgentShopDetailBean instance, which a
	 * mapper building the obj value needs.
	 */
	public static class ObjBean {
		
		private String addTime;
		private String areaId;
		private String cardId;
		private String gradeId;
		private String id;
		private String jiesuanId;
		/**
		 * One of only two int fields here; an absent value reads as 0.
		 */
		private int orderTotal;
		/**
		 * Stored as a string, so this class does no rounding or parsing. Callers that add or
		 * compare prices must parse it and handle null.
		 */
		private String orderTotalPrice;
		/**
		 * Names and phones come in paired fields, e.g. ownPrareaName with ownPrareaNamePhone. Each
		 * field is set on its own, so one half of a pair can be null while the other is filled.
		 */
		private String ownPrareaName;
		private String ownPrareaNamePhone;
		private String ownXianName;
		private String ownXianNamePhone;
		private String realstoreApprove;
		/**
		 * An int like orderTotal, so it can never be null, and callers cannot tell an unset scId
		 * from 0.
		 */
		private int scId;
		private String storeAddress;
		private String storeCredit;
		private String storeMsn;
		private String storeName;
		/**
		 * Spelled storeOwer, and getStoreOwer and setStoreOwer use the same spelling. Renaming one
		 * without the others changes the property name.
		 */
		private String storeOwer;
		private String storeStatus;
		private String storeTelephone;
		private String tuijianName;
		private String tuijianPhone;
		private String xiaPrareaName;
		private String xiaPrareaNamePhone;
		private String xiaXianName;
		private String xiaXianNamePhone;
		
		public String getAddTime() {
			return addTime;
		}
		public void setAddTime(String addTime) {
			this.addTime = addTime;
		}
		public String getAreaId() {
			return areaId;
		}
		public void setAreaId(String areaId) {
			this.areaId = areaId;
		}
		public String getCardId() {
			return cardId;
		}
		public void setCardId(String cardId) {
			this.cardId = cardId;
		}
		public String getGradeId() {
			return gradeId;
		}
		public void setGradeId(String gradeId) {
			this.gradeId = gradeId;
		}
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getJiesuanId() {
			return jiesuanId;
		}
		public void setJiesuanId(String jiesuanId) {
			this.jiesuanId = jiesuanId;
		}
		/**
		 * Returns the stored count with no bounds check, so negative values pass through
		 * unchanged.
		 */
		public int getOrderTotal() {
			return orderTotal;
		}
		public void setOrderTotal(int orderTotal) {
			this.orderTotal = orderTotal;
		}
		public String getOrderTotalPrice() {
			return orderTotalPrice;
		}
		public void setOrderTotalPrice(String orderTotalPrice) {
			this.orderTotalPrice = orderTotalPrice;
		}
		public String getOwnPrareaName() {
			return ownPrareaName;
		}
		public void setOwnPrareaName(String ownPrareaName) {
			this.ownPrareaName = ownPrareaName;
		}
		public String getOwnPrareaNamePhone() {
			return ownPrareaNamePhone;
		}
		public void setOwnPrareaNamePhone(String ownPrareaNamePhone) {
			this.ownPrareaNamePhone = ownPrareaNamePhone;
		}
		public String getOwnXianName() {
			return ownXianName;
		}
		public void setOwnXianName(String ownXianName) {
			this.ownXianName = ownXianName;
		}
		public String getOwnXianNamePhone() {
			return ownXianNamePhone;
		}
		public void setOwnXianNamePhone(String ownXianNamePhone) {
			this.ownXianNamePhone = ownXianNamePhone;
		}
		public String getRealstoreApprove() {
			return realstoreApprove;
		}
		public void setRealstoreApprove(String realstoreApprove) {
			this.realstoreApprove = realstoreApprove;
		}
		public int getScId() {
			return scId;
		}
		public void setScId(int scId) {
			this.scId = scId;
		}
		public String getStoreAddress() {
			return storeAddress;
		}
		public void setStoreAddress(String storeAddress) {
			this.storeAddress = storeAddress;
		}
		public String getStoreCredit() {
			return storeCredit;
		}
		public void setStoreCredit(String storeCredit) {
			this.storeCredit = storeCredit;
		}
		public String getStoreMsn() {
			return storeMsn;
		}
		public void setStoreMsn(String storeMsn) {
			this.storeMsn = storeMsn;
		}
		public String getStoreName() {
			return storeName;
		}
		public void setStoreName(String storeName) {
			this.storeName = storeName;
		}
		public String getStoreOwer() {
			return storeOwer;
		}
		public void setStoreOwer(String storeOwer) {
			this.storeOwer = storeOwer;
		}
		public String getStoreStatus() {
			return storeStatus;
		}
		public void setStoreStatus(String storeStatus) {
			this.storeStatus = storeStatus;
		}
		public String getStoreTelephone() {
			return storeTelephone;
		}
		public void setStoreTelephone(String storeTelephone) {
			this.storeTelephone = storeTelephone;
		}
		public String getTuijianName() {
			return tuijianName;
		}
		public void setTuijianName(String tuijianName) {
			this.tuijianName = tuijianName;
		}
		public String getTuijianPhone() {
			return tuijianPhone;
		}
		public void setTuijianPhone(String tuijianPhone) {
			this.tuijianPhone = tuijianPhone;
		}
		public String getXiaPrareaName() {
			return xiaPrareaName;
		}
		public void setXiaPrareaName(String xiaPrareaName) {
			this.xiaPrareaName = xiaPrareaName;
		}
		public String getXiaPrareaNamePhone() {
			return xiaPrareaNamePhone;
		}
		public void setXiaPrareaNamePhone(String xiaPrareaNamePhone) {
			this.xiaPrareaNamePhone = xiaPrareaNamePhone;
		}
		public String getXiaXianName() {
			return xiaXianName;
		}
		public void setXiaXianName(String xiaXianName) {
			this.xiaXianName = xiaXianName;
		}
		public String getXiaXianNamePhone() {
			return xiaXianNamePhone;
		}
		public void setXiaXianNamePhone(String xiaXianNamePhone) {
			this.xiaXianNamePhone = xiaXianNamePhone;
		}
	
	}

}
