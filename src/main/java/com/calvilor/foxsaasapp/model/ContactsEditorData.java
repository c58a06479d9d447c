/*
 * Carries contact edit fields as Serializable public Strings; mobiles and phones are single
 * Strings here, unlike the lists in ContactsBean.
 */
package com.calvilor.foxsaasapp.model;

import java.io.Serializable;

/**
 * 联系人的编辑界面的属性传输对象
 */

public class ContactsEditorData implements Serializable {
    public String contactsId;
    public String name;
    public String position;
    public String email;
    public String mobiles;
    public String phones;
    public String memoInfo;
    public String userId;//联系人的负责人id
    public String lastOperateTypeName;//最后跟进内容
}
