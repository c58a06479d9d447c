/*
 * Holds a flat record of team pricing and status fields plus a list of GoodListBean entries, each
 * carrying amounts, counts, flags and text for one goods entry. Every field is public and also
 * reachable through getters and setters, with no validation or conversion. Related values come in
 * mixed types, such as GoodListBean's int amount beside its String originalAmount, so comparing
 * them needs a parse by the caller.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class JoinMemberBean {

	public String description;
	public String goodsRemark;
	public boolean isTeamVip;
	public int minPerson;
	public int teamDataNum;
	/**
	 * teamExpirationDate is kept as raw text; no date parsing or expiry check happens in this
	 * class.
	 */
	public String teamExpirationDate;
	public int teamPrice;
	/**
	 * TeamVipPaymentSwitch is typed Object, so a caller must check its runtime type before use;
	 * its getter returns it unconverted.
	 */
	public Object TeamVipPaymentSwitch;
	public int TeamVipStatus;
	public String teamVipSwitch;
	public String vipRight;
	/**
	 * goodList stays null until set, so iterating it without a check throws NullPointerException
	 * on a record that never received one.
	 */
	public List<GoodListBean> goodList;

	public String getDescription() {
		return description;
	}

	public List<GoodListBean> getGoodList() {
		return goodList;
	}

	public String getGoodsRemark() {
		return goodsRemark;
	}

	public int getMinPerson() {
		return minPerson;
	}

	public int getTeamDataNum() {
		return teamDataNum;
	}

	public String getTeamExpirationDate() {
		return teamExpirationDate;
	}

	public int getTeamPrice() {
		return teamPrice;
	}

	public Object getTeamVipPaymentSwitch() {
		return TeamVipPaymentSwitch;
	}

	public int getTeamVipStatus() {
		return TeamVipStatus;
	}

	public String getTeamVipSwitch() {
		return teamVipSwitch;
	}

	public String getVipRight() {
		return vipRight;
	}

	/**
	 * isIsTeamVip with setIsTeamVip gives the JavaBeans property name isTeamVip; renaming either
	 * method would change how reflection-based tools pair them.
	 */
	public boolean isIsTeamVip() {
		return isTeamVip;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setGoodList(List<GoodListBean> goodList) {
		this.goodList = goodList;
	}

	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}

	public void setIsTeamVip(boolean isTeamVip) {
		this.isTeamVip = isTeamVip;
	}

	public void setMinPerson(int minPerson) {
		this.minPerson = minPerson;
	}

	public void setTeamDataNum(int teamDataNum) {
		this.teamDataNum = teamDataNum;
	}

	public void setTeamExpirationDate(String teamExpirationDate) {
		this.teamExpirationDate = teamExpirationDate;
	}

	public void setTeamPrice(int teamPrice) {
		this.teamPrice = teamPrice;
	}

	/**
	 * The capitalized fields TeamVipPaymentSwitch and TeamVipStatus are assigned without this.
	 * because the lower-case parameter names differ from them in case and so do not shadow them.
	 */
	public void setTeamVipPaymentSwitch(Object teamVipPaymentSwitch) {
		TeamVipPaymentSwitch = teamVipPaymentSwitch;
	}

	public void setTeamVipStatus(int teamVipStatus) {
		TeamVipStatus = teamVipStatus;
	}

	public void setTeamVipSwitch(String teamVipSwitch) {
		this.teamVipSwitch = teamVipSwitch;
	}

	public void setVipRight(String vipRight) {
		this.vipRight = vipRight;
	}

	public static class GoodListBean {

		public int amount;
		public String category;
		public String describe;
		public int exportCount;
		public String goodsType;
		/**
		 * The five boolean flags default to false; their accessors follow two naming styles,
		 * isIsDefault and isIsDelete versus isGetFree, isRecommend and isSelected, which JavaBeans
		 * introspection maps to the property names isDefault, isDelete, getFree, recommend and
		 * selected.
		 */
		public boolean isDefault;
		public boolean isDelete;
		public boolean isGetFree;
		public boolean isRecommend;
		public boolean isSelected;
		public String originalAmount;
		public String remarks;
		/**
		 * showType and sn are plain ints with no range check, so any int the setter receives is
		 * stored as is.
		 */
		public int showType;
		public int sn;
		public int ticketCount;
		public int timeCount;
		public String unit;

		public int getAmount() {
			return amount;
		}

		public String getCategory() {
			return category;
		}

		public String getDescribe() {
			return describe;
		}

		public int getExportCount() {
			return exportCount;
		}

		public String getGoodsType() {
			return goodsType;
		}

		public String getOriginalAmount() {
			return originalAmount;
		}

		public String getRemarks() {
			return remarks;
		}

		public int getShowType() {
			return showType;
		}

		public int getSn() {
			return sn;
		}

		public int getTicketCount() {
			return ticketCount;
		}

		public int getTimeCount() {
			return timeCount;
		}

		public String getUnit() {
			return unit;
		}

		public boolean isGetFree() {
			return isGetFree;
		}

		public boolean isIsDefault() {
			return isDefault;
		}

		public boolean isIsDelete() {
			return isDelete;
		}

		public boolean isRecommend() {
			return isRecommend;
		}

		public boolean isSelected() {
			return isSelected;
		}

		public void setAmount(int amount) {
			this.amount = amount;
		}

		public void setCategory(String category) {
			this.category = category;
		}

		public void setDescribe(String describe) {
			this.describe = describe;
		}

		public void setExportCount(int exportCount) {
			this.exportCount = exportCount;
		}

		public void setGetFree(boolean getFree) {
			isGetFree = getFree;
		}

		public void setGoodsType(String goodsType) {
			this.goodsType = goodsType;
		}

		public void setIsDefault(boolean isDefault) {
			this.isDefault = isDefault;
		}

		public void setIsDelete(boolean isDelete) {
			this.isDelete = isDelete;
		}

		public void setOriginalAmount(String originalAmount) {
			this.originalAmount = originalAmount;
		}

		public void setRecommend(boolean recommend) {
			isRecommend = recommend;
		}

		public void setRemarks(String remarks) {
			this.remarks = remarks;
		}

		public void setSelected(boolean selected) {
			isSelected = selected;
		}

		public void setShowType(int showType) {
			this.showType = showType;
		}

		public void setSn(int sn) {
			this.sn = sn;
		}

		public void setTicketCount(int ticketCount) {
			this.ticketCount = ticketCount;
		}

		public void setTimeCount(int timeCount) {
			this.timeCount = timeCount;
		}

		public void setUnit(String unit) {
			this.unit = unit;
		}
	}
}
