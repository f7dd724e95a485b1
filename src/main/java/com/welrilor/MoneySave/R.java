package com.welrilor.MoneySave;

public final class R {
    public static final class array {
        public static final int ty=0x7f060000;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int finalfly=0x7f020000;
        public static final int finalflys=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int iicon=0x7f020003;
        public static final int zzzzz=0x7f020004;
    }
    public static final class id {
        public static final int action_settings=0x7f09000d;
        public static final int adssss=0x7f090001;
        public static final int b1=0x7f090008;
        public static final int button1=0x7f09000a;
        public static final int button2=0x7f090009;
        public static final int e1=0x7f090004;
        public static final int e2=0x7f090005;
        public static final int imageView2=0x7f09000b;
        public static final int imageView3=0x7f09000c;
        public static final int ly=0x7f090000;
        public static final int s1=0x7f090007;
        public static final int textView1=0x7f090002;
        public static final int textView2=0x7f090003;
        public static final int textView3=0x7f090006;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f050001;
        public static final int add=0x7f05000e;
        public static final int addm=0x7f05000d;
        public static final int app_name=0x7f050000;
        public static final int comfirm1=0x7f050012;
        public static final int comfirm2=0x7f050013;
        public static final int confirm=0x7f050008;
        public static final int dd=0x7f050004;
        public static final int ddd=0x7f05000b;
        public static final int e=0x7f050005;
        public static final int hello_world=0x7f05000c;
        public static final int init=0x7f050011;
        public static final int month=0x7f050010;
        public static final int no=0x7f050007;
        public static final int title_activity_a1=0x7f050014;
        public static final int title_activity_test=0x7f050015;
        public static final int type=0x7f05000f;
        public static final int vd=0x7f050002;
        public static final int vdd=0x7f050009;
        public static final int vr=0x7f050003;
        public static final int vrr=0x7f05000a;
        public static final int yes=0x7f050006;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
