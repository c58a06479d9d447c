/*
 * Groups four lists of small option types, each pairing a display name with a value or id, with
 * getters and setters over the public list fields. Three of the option types carry a mutable
 * isSelect flag changed through setSelect, and the fourth instead implements the picker library's
 * IPickerViewData so a picker can show it by its name.
 */
package com.calvilor.foxsaasapp.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class FollowupFilterBean {

	public List<CommTypeBean> commType;

	public List<CreateUsersBean> createUsers;

	public List<QueryTypesBean> queryTypes;

	public List<StatusBean> status;

	public List<CommTypeBean> getCommType() {
		return commType;
	}

	public List<CreateUsersBean> getCreateUsers() {
		return createUsers;
	}

	public List<QueryTypesBean> getQueryTypes() {
		return queryTypes;
	}

	public List<StatusBean> getStatus() {
		return status;
	}

	public void setCommType(List<CommTypeBean> commType) {
		this.commType = commType;
	}

	public void setCreateUsers(List<CreateUsersBean> createUsers) {
		this.createUsers = createUsers;
	}

	public void setQueryTypes(List<QueryTypesBean> queryTypes) {
		this.queryTypes = queryTypes;
	}

	public void setStatus(List<StatusBean> status) {
		this.status = status;
	}

	public static class CommTypeBean {
		public String name;
		public String value;
		public boolean isSelect;

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		public boolean isSelect() {
			return isSelect;
		}

		public void setName(String name) {
			this.name = name;
		}

		/**
		 * setSelect can assign without this. because its parameter is named select, so nothing
		 * shadows the isSelect field.
		 */
		public void setSelect(boolean select) {
			isSelect = select;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}

	public static class CreateUsersBean {
		public String createById;
		public String createByName;
		public boolean isSelect;

		public String getCreateById() {
			return createById;
		}

		public String getCreateByName() {
			return createByName;
		}

		public boolean isSelect() {
			return isSelect;
		}

		public void setCreateById(String createById) {
			this.createById = createById;
		}

		public void setCreateByName(String createByName) {
			this.createByName = createByName;
		}

		public void setSelect(boolean select) {
			isSelect = select;
		}
	}

	public static class QueryTypesBean implements IPickerViewData {
		public String name;
		public String value;

		public String getName() {
			return name;
		}

		/**
		 * The picker shows name as the row text while value stays separate, so two rows with the
		 * same name look identical even if their values differ.
		 */
		@Override
		public String getPickerViewText() {
			return name;
		}

		public String getValue() {
			return value;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}

	/**
	 * Same shape as CommTypeBean but a distinct type, so a list of one cannot be assigned to the
	 * other's field.
	 */
	public static class StatusBean {
		public String name;
		public String value;
		public boolean isSelect;

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		public boolean isSelect() {
			return isSelect;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setSelect(boolean select) {
			isSelect = select;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}
}
