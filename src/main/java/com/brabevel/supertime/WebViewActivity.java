package com.brabevel.supertime;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import com.brabevel.supertime.Utils.BaseActivity;
import com.brabevel.supertime.databinding.ActivityWebviewBinding;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

/**
 * 网页（隐私政策、服务协议）：extra "title" 与 "url"
 */
public class WebViewActivity extends BaseActivity implements TitleBarView.onItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWebviewBinding binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.idTitleBar.setTitle(getIntent().getStringExtra("title"));
        binding.idTitleBar.setOnItemClickListener(this);
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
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
