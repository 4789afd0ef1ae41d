// Small stand-in for the maker's yyviewsdklibrary, written from the app's callers.
package com.brabevel.yyviewsdklibrary;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain list page opened by YYSDK.jumpShareList (personal data collected) and
 * YYSDK.jumpShareSDK (third-party SDKs data is shared with). Built in code.
 */
public class ShareListActivity extends Activity implements TitleBarView.onItemClickListener {
    public static final String EXTRA_TYPE = "type";
    public static final int TYPE_DATA = 0;
    public static final int TYPE_SDK = 1;

    private static final String[][] DATA = {
            {"设备信息（手机品牌、型号、Android 系统版本）",
                    "用途：问题反馈。仅在您选择“现在去发邮件”时写入反馈邮件的标题和正文，由您的邮件应用发送。"},
            {"剪贴板",
                    "用途：问题反馈时把我们的邮箱地址写入剪贴板，方便您粘贴。应用不读取剪贴板内容。"},
            {"图片（存储中的照片）",
                    "用途：秒表记录的配图、悬浮窗背景图。由您在系统图片选择器中选取，复制到应用私有目录，仅保存在本机。"},
            {"系统壁纸",
                    "用途：开启“壁纸守护”动态壁纸后，读取并显示您当前的系统壁纸，仅在本机使用。"},
            {"使用记录（专注记录、秒杀提醒的标题/时间/链接、秒表记录的标题/用时/截图/备注）",
                    "用途：历史记录的查看与管理。保存在本机数据库，不上传。"},
            {"设置偏好（悬浮窗颜色、毫秒显示、强制专注等）",
                    "用途：保存您的设置。保存在本机，不上传。"},
            {"分享内容（秒表记录的图片或备注）",
                    "用途：分享。仅在您点击分享时，通过系统分享交给您选择的应用。"},
    };

    private static final String[][] SDK = {
            {"穿山甲广告 SDK（com.bytedance.sdk.openadsdk）",
                    "用途：开屏广告、“看广告支持我们”。共享信息：广告请求所需的设备信息（如设备型号、系统版本）与网络状态。详见其隐私政策。"},
            {"greenDAO（org.greenrobot.greendao）",
                    "用途：在本机保存使用记录的数据库组件。不收集、不向第三方传输任何信息。"},
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean sdk = getIntent().getIntExtra(EXTRA_TYPE, TYPE_DATA) == TYPE_SDK;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        TitleBarView titleBar = new TitleBarView(this);
        titleBar.setTitle(sdk ? "第三方信息共享清单" : "个人信息收集清单");
        titleBar.showIvMenu(false);
        titleBar.setOnItemClickListener(this);
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        List<Map<String, String>> rows = new ArrayList<>();
        for (String[] item : sdk ? SDK : DATA) {
            Map<String, String> row = new HashMap<>();
            row.put("name", item[0]);
            row.put("detail", item[1]);
            rows.add(row);
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "detail"}, new int[]{android.R.id.text1, android.R.id.text2}));
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(root);
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onMenuClick(View view) {
    }
}
