/*
 * Builds a shared static list of three code and label pairs at class load; toString yields the
 * label, not the code.
 */
package com.calvilor.foxsaasapp.model;

import java.util.ArrayList;
import java.util.List;

public class MemoInfoData {

    /**
     * Public and mutable, so any change to this list is seen process-wide.
     */
    public static List<MemoInfoData> mData = new ArrayList<>();
    public String memoInfo;
    public String name;

    static {
        mData.add(new MemoInfoData("529", "有意向"));
        mData.add(new MemoInfoData("530", "无意向"));
        mData.add(new MemoInfoData("531", "下次跟进"));
    }

    public MemoInfoData(String memoInfo, String name) {
        this.memoInfo = memoInfo;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
