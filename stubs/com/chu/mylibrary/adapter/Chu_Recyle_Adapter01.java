// Stand-in for the outside library com.chu.mylibrary, written from the app's callers.
package com.chu.mylibrary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.supertime.databinding.ChuRecyle01Binding;
import com.chu.mylibrary.Enity.Chu_Recyle01;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 列表适配器，行布局 R.layout.chu_recyle01（ChuRecyle01Binding）。
 * 长按打开勾选框（选择模式）并回调 longclick；选择模式下点一行切换它的勾选并回调 checkclick；
 * 否则点一行回调 click；点图标回调图标监听（没设就回调 click）。
 */
public class Chu_Recyle_Adapter01 extends RecyclerView.Adapter<Chu_Recyle_Adapter01.ViewHolder> {
    private Context context;
    private List<Chu_Recyle01> list;
    private boolean flag;//调用方的第三个参数，这里没有用到
    private int backgroundRes;
    private int linsize;//行高 dp，0 为布局自己的高度
    private int[] padding;
    private boolean selecting;//选择模式
    private boolean allChecked;
    private boolean[] checks = new boolean[0];
    private onChu_Recyle01Listner listner;
    private OnChu_Recyle01ImgListner imgListner;

    public interface onChu_Recyle01Listner {
        void click(int position);

        void longclick();

        void checkclick(boolean ischeck, int position);
    }

    public interface OnChu_Recyle01ImgListner {
        void click(int position);
    }

    public Chu_Recyle_Adapter01(Context context, List<Chu_Recyle01> list, boolean flag, int backgroundRes) {
        this.context = context;
        this.flag = flag;
        this.backgroundRes = backgroundRes;
        setRows(list);
    }

    public void setClick(onChu_Recyle01Listner listner) {
        this.listner = listner;
    }

    public void setImgClick(OnChu_Recyle01ImgListner imgListner) {
        this.imgListner = imgListner;
    }

    public void set_linsize(int dp) {
        this.linsize = dp;
        notifyDataSetChanged();
    }

    public void setpadding01(int l, int t, int r, int b) {
        this.padding = new int[]{l, t, r, b};
        notifyDataSetChanged();
    }

    /**
     * 换数据并设模式：selecting 打开勾选框，allChecked 全部勾上或全部不勾。
     */
    public void setData(List<Chu_Recyle01> list, boolean selecting, boolean allChecked) {
        this.selecting = selecting;
        this.allChecked = allChecked;
        setRows(list);
        notifyDataSetChanged();
    }

    /**
     * 只换数据，模式不变。
     */
    public void setData(List<Chu_Recyle01> list, String s) {
        setRows(list);
        notifyDataSetChanged();
    }

    private void setRows(List<Chu_Recyle01> list) {
        this.list = list == null ? new ArrayList<>() : list;
        checks = new boolean[this.list.size()];
        Arrays.fill(checks, allChecked);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ChuRecyle01Binding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChuRecyle01Binding b = holder.binding;
        Chu_Recyle01 item = list.get(position);
        View root = b.getRoot();
        if (backgroundRes != 0) root.setBackgroundResource(backgroundRes);
        if (linsize > 0) {
            ViewGroup.LayoutParams lp = root.getLayoutParams();
            lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, linsize, context.getResources().getDisplayMetrics());
            root.setLayoutParams(lp);
        }
        if (padding != null) root.setPadding(padding[0], padding[1], padding[2], padding[3]);

        if (item.getBitmap1() != null) {
            b.chuRecyle01Img1.setImageBitmap(item.getBitmap1());
            b.chuRecyle01Img1.setVisibility(View.VISIBLE);
        } else if (item.getImg1() != 0) {
            b.chuRecyle01Img1.setImageResource(item.getImg1());
            b.chuRecyle01Img1.setVisibility(View.VISIBLE);
        } else {
            b.chuRecyle01Img1.setVisibility(View.GONE);
        }
        if (item.getImg2() != 0) {
            b.chuRecyle01Img2.setImageResource(item.getImg2());
            b.chuRecyle01Img2.setVisibility(View.VISIBLE);
        } else {
            b.chuRecyle01Img2.setVisibility(View.GONE);
        }
        b.chuRecyle01T1.setText(item.getT1());
        b.chuRecyle01T2.setText(item.getT2());
        b.chuRecyle01T2.setVisibility(TextUtils.isEmpty(item.getT2()) ? View.GONE : View.VISIBLE);

        b.chuRecyle01Check01.setVisibility(selecting ? View.VISIBLE : View.GONE);
        b.chuRecyle01Check01.setChecked(position < checks.length && checks[position]);

        root.setOnClickListener(v -> rowClick(holder, false));
        root.setOnLongClickListener(v -> {
            selecting = true;
            notifyDataSetChanged();
            if (listner != null) listner.longclick();
            return true;
        });
        b.chuRecyle01Check01.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION || pos >= checks.length) return;
            checks[pos] = b.chuRecyle01Check01.isChecked();
            if (listner != null) listner.checkclick(checks[pos], pos);
        });
        View.OnClickListener img = v -> rowClick(holder, true);
        b.chuRecyle01Img1.setOnClickListener(img);
        b.chuRecyle01Img2.setOnClickListener(img);
    }

    private void rowClick(ViewHolder holder, boolean onImg) {
        int pos = holder.getBindingAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) return;
        if (selecting) {
            if (pos >= checks.length) return;
            checks[pos] = !checks[pos];
            holder.binding.chuRecyle01Check01.setChecked(checks[pos]);
            if (listner != null) listner.checkclick(checks[pos], pos);
        } else if (onImg && imgListner != null) {
            imgListner.click(pos);
        } else if (listner != null) {
            listner.click(pos);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ChuRecyle01Binding binding;

        ViewHolder(ChuRecyle01Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
