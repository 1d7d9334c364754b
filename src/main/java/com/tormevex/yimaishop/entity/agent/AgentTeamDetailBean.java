/*
 * Holds one reply about an agent team: a code string plus a nested ObjBean of flat fields, each a
 * plain get/set pair with no checks. Every ObjBean field is a String, including the four count
 * fields, so nothing here parses or validates numbers. All fields start as null until set.
 */
package com.tormevex.yimaishop.entity.agent;

import com.tormevex.libcomm.http.BaseBean;

public class AgentTeamDetailBean extends BaseBean {
	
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
	 * It is static so a mapper can build it on its own when filling obj.
	 */
	public static class ObjBean {
		
		/**
		 * The count is kept as text, so a caller doing arithmetic must parse it. Both null and
		 * non-numeric text make Integer.parseInt throw.
		 */
		private String allStoreCount;
		/**
		 * The angent spelling here and on angentTime, angentType and personalAngentCount is the
		 * same in the accessors. The bean property names therefore use angent, not agent.
		 */
		private String angentName;
		private String angentTime;
		private String angentType;
		private String ownPrareaName;
		private String ownPrareaNamePhone;
		/**
		 * ownStoreCount, xiaStoreCount and allStoreCount are stored separately; nothing here ties
		 * allStoreCount to the other two.
		 */
		private String ownStoreCount;
		private String ownXianName;
		private String ownXianNamePhone;
		private String personalAngentCount;
		/**
		 * trueName and userName are separate fields, and no link between them is enforced.
		 */
		private String trueName;
		private String userName;
		/**
		 * Uses the same paired name/phone layout as the own fields above; each half can be set or
		 * left null on its own.
		 */
		private String xiaPrareaName;
		private String xiaPrareaNamePhone;
		private String xiaStoreCount;
		private String xiaXianName;
		private String xiaXianNamePhone;
		
		public String getAllStoreCount() {
			return allStoreCount;
		}
		public void setAllStoreCount(String allStoreCount) {
			this.allStoreCount = allStoreCount;
		}
		public String getAngentName() {
			return angentName;
		}
		public void setAngentName(String angentName) {
			this.angentName = angentName;
		}
		public String getAngentTime() {
			return angentTime;
		}
		public void setAngentTime(String angentTime) {
			this.angentTime = angentTime;
		}
		public String getAngentType() {
			return angentType;
		}
		public void setAngentType(String angentType) {
			this.angentType = angentType;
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
		public String getOwnStoreCount() {
			return ownStoreCount;
		}
		public void setOwnStoreCount(String ownStoreCount) {
			this.ownStoreCount = ownStoreCount;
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
		public String getPersonalAngentCount() {
			return personalAngentCount;
		}
		public void setPersonalAngentCount(String personalAngentCount) {
			this.personalAngentCount = personalAngentCount;
		}
		public String getTrueName() {
			return trueName;
		}
		public void setTrueName(String trueName) {
			this.trueName = trueName;
		}
		public String getUserName() {
			return userName;
		}
		public void setUserName(String userName) {
			this.userName = userName;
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
		public String getXiaStoreCount() {
			return xiaStoreCount;
		}
		public void setXiaStoreCount(String xiaStoreCount) {
			this.xiaStoreCount = xiaStoreCount;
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
