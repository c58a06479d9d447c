/*
 * Holds four lists: one of SaleListBean entries, each with a name, an int count, a type and an
 * optional nested SaleModuleBean, and three of NormalBean entries that also expose themselves
 * through the IBean interface. NormalBean keeps num as an int but IBean trades it as a String, so
 * its getter formats and its setter parses. Amounts differ in type across the nested classes:
 * float in SaleModuleBean, String in NormalBean.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class HomeModelBean {

    public List<SaleListBean> saleList;
    public List<NormalBean> opportunityTypeList;
    public List<NormalBean> customerList;
    public List<NormalBean> customerNotCommList;

    public List<SaleListBean> getSaleList() {
        return saleList;
    }

    public List<NormalBean> getOpportunityTypeList() {
        return opportunityTypeList;
    }

    public List<NormalBean> getCustomerList() {
        return customerList;
    }

    public List<NormalBean> getCustomerNotCommList() {
        return customerNotCommList;
    }

    public void setSaleList(List<SaleListBean> saleList) {
        this.saleList = saleList;
    }

    public void setOpportunityTypeList(List<NormalBean> opportunityTypeList) {
        this.opportunityTypeList = opportunityTypeList;
    }

    public void setCustomerList(List<NormalBean> customerList) {
        this.customerList = customerList;
    }

    public void setCustomerNotCommList(List<NormalBean> customerNotCommList) {
        this.customerNotCommList = customerNotCommList;
    }

    public static class SaleListBean {

        public String name;
        public int num;
        public String type;
        /**
         * saleModule stays null until set, so code reading its fields must check for null first.
         */
        public SaleModuleBean saleModule;

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public String getType() {
            return type;
        }

        public SaleModuleBean getSaleModule() {
            return saleModule;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setSaleModule(SaleModuleBean saleModule) {
            this.saleModule = saleModule;
        }

        public static class SaleModuleBean {

            public String name;
            public int count;
            /**
             * amount is a float here while NormalBean keeps its amount as text, so values moving
             * between the two need explicit conversion.
             */
            public float amount;
            public String saleName;

            public String getName() {
                return name;
            }

            public int getCount() {
                return count;
            }

            public float getAmount() {
                return amount;
            }

            public String getSaleName() {
                return saleName;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setAmount(float amount) {
                this.amount = amount;
            }

            public void setSaleName(String saleName) {
                this.saleName = saleName;
            }
        }
    }

    /**
     * Implements IBean so callers can work with entries through String-typed num and amount
     * regardless of how this class stores them.
     */
    public static class NormalBean implements IBean {

        public String name;
        public int num;
        public String type;
        public int target;
        public String amount;

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getNum() {
            // Converts the stored int to text by string concatenation; for example num 42 yields
            // "42" and the default 0 yields "0".
            return num + "";
        }

        @Override
        public String getType() {
            return type;
        }

        @Override
        public int getTarget() {
            return target;
        }

        @Override
        public String getAmount() {
            return amount;
        }

        @Override
        public void setName(String name) {
            this.name = name;
        }

        @Override
        public void setNum(String num) {
            // Parses with Integer.parseInt, so "12" stores 12, while null, "", "1.5", "abc" or a
            // value past the int range throw NumberFormatException and leave num unchanged.
            this.num = Integer.parseInt(num);
        }

        @Override
        public void setType(String type) {
            this.type = type;
        }

        @Override
        public void setTarget(int target) {
            this.target = target;
        }

        @Override
        public void setAmount(String amount) {
            this.amount = amount;
        }
    }

    /**
     * Declares name, num, type and amount as strings and target as an int, so implementers must
     * convert any differently stored value at this boundary.
     */
    public interface IBean {
        String getName();

        String getNum();

        void setName(String name);

        void setNum(String num);

        String getType();

        void setType(String type);

        int getTarget();

        void setTarget(int target);

        String getAmount();

        void setAmount(String amount);
    }
}
