/*
 * Defines two fixed menu tables as enums, each constant pairing a label string with a drawable
 * resource id, with Main_Function listing five timer features and Set_Enity the settings entries
 * in the order values() returns them.
 */
package com.brabevel.supertime.Enity;

import com.brabevel.supertime.R;

public class Custom_Enums {

    public enum Main_Function {
        Main_Function1("专注模式", R.drawable.focus),
        Main_Function2("倒计时", R.drawable.countdown),
        Main_Function3("秒杀模式", R.drawable.spikes),
        Main_Function4("秒表", R.drawable.stopwatch),
        Main_Function5("时间悬浮", R.drawable.float_time);


        private String t1;
        private int imgs;

        Main_Function(String t1, int imgs) {
            this.t1 = t1;
            this.imgs = imgs;
        }

        public String getT1() {
            return t1;
        }

        /**
         * Changes the label on the shared enum constant itself, so every reader of this constant
         * sees the new text for the rest of the process.
         */
        public void setT1(String t1) {
            this.t1 = t1;
        }

        public int getImgs() {
            return imgs;
        }

        public void setImgs(int imgs) {
            this.imgs = imgs;
        }
    }

    public enum Set_Enity {
        Set_Enity1("问题反馈", R.drawable.set_feedback),
        Set_Enity2("检测更新", R.drawable.set_update),
        Set_Enity3("隐私政策", R.drawable.set_proli),
        Set_Enity4("服务协议", R.drawable.set_server),
        /**
         * These two entries carry 0 in place of a drawable id, and they are declared before
         * Set_Enity5, so values() puts Set_Enity5 last despite its number.
         */
        Set_Enity7("个人信息收集清单", 0),
        Set_Enity8("第三方信息共享清单", 0),
        Set_Enity5("设置", R.drawable.set_set);


        private String t1;
        private int imgs;

        Set_Enity(String t1, int imgs) {
            this.t1 = t1;
            this.imgs = imgs;
        }

        public String getT1() {
            return t1;
        }

        public void setT1(String t1) {
            this.t1 = t1;
        }

        public int getImgs() {
            return imgs;
        }

        public void setImgs(int imgs) {
            this.imgs = imgs;
        }
    }
}
