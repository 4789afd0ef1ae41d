// Stand-in for the outside library com.chu.mylibrary, written from the app's callers.
package com.chu.mylibrary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.Enity.Recyle01;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能格子适配器：每格上面图标、下面标题，背景为 backgroundRes。格子在代码里搭。
 * 长按、选择模式、点击规则同 Chu_Recyle_Adapter01。
 */
public class Recyle_Adapter01 extends RecyclerView.Adapter<Recyle_Adapter01.ViewHolder> {
    private Context context;
    private List<Recyle01> list;
    private boolean flag;//调用方的第三个参数，这里没有用到
    private int backgroundRes;
    private int color = Color.BLACK;
    private int linsize;//格子高 dp，0 为自适应
    private boolean selecting;
    private boolean allChecked;
    private boolean[] checks = new boolean[0];
    private onRecyle01Listner listner;

    public interface onRecyle01Listner {
        void click(int position);

        void longclick();

        void checkclick(boolean ischeck, int position);
    }

    public Recyle_Adapter01(Context context, List<Recyle01> list, boolean flag, int backgroundRes) {
        this.context = context;
        this.flag = flag;
        this.backgroundRes = backgroundRes;
        setRows(list);
    }

    public void setColor(int color) {
        this.color = color;
        notifyDataSetChanged();
    }

    public void set_linsize(int dp) {
        this.linsize = dp;
        notifyDataSetChanged();
    }

    public void setClick(onRecyle01Listner listner) {
        this.listner = listner;
    }

    public void setData(List<Recyle01> list, boolean selecting, boolean allChecked) {
        this.selecting = selecting;
        this.allChecked = allChecked;
        setRows(list);
        notifyDataSetChanged();
    }

    private void setRows(List<Recyle01> list) {
        this.list = list == null ? new ArrayList<>() : list;
        checks = new boolean[this.list.size()];
        Arrays.fill(checks, allChecked);
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout tile = new LinearLayout(context);
        tile.setOrientation(LinearLayout.VERTICAL);
        tile.setGravity(Gravity.CENTER);
        tile.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        CheckBox check = new CheckBox(context);
        ImageView img = new ImageView(context);
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setPadding(0, dp(8), 0, 0);
        tile.addView(check, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tile.addView(img, new LinearLayout.LayoutParams(dp(48), dp(48)));
        tile.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(tile, check, img, title);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Recyle01 item = list.get(position);
        View tile = holder.itemView;
        if (backgroundRes != 0) tile.setBackgroundResource(backgroundRes);
        ViewGroup.LayoutParams lp = tile.getLayoutParams();
        lp.height = linsize > 0 ? dp(linsize) : ViewGroup.LayoutParams.WRAP_CONTENT;
        tile.setLayoutParams(lp);
        if (item.getImg() != 0) {
            holder.img.setImageResource(item.getImg());
            holder.img.setVisibility(View.VISIBLE);
        } else {
            holder.img.setVisibility(View.GONE);
        }
        holder.title.setText(item.getT1());
        holder.title.setTextColor(color);
        holder.check.setVisibility(selecting ? View.VISIBLE : View.GONE);
        holder.check.setChecked(position < checks.length && checks[position]);

        tile.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            if (selecting) {
                if (pos >= checks.length) return;
                checks[pos] = !checks[pos];
                holder.check.setChecked(checks[pos]);
                if (listner != null) listner.checkclick(checks[pos], pos);
            } else if (listner != null) {
                listner.click(pos);
            }
        });
        tile.setOnLongClickListener(v -> {
            selecting = true;
            notifyDataSetChanged();
            if (listner != null) listner.longclick();
            return true;
        });
        holder.check.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION || pos >= checks.length) return;
            checks[pos] = holder.check.isChecked();
            if (listner != null) listner.checkclick(checks[pos], pos);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox check;
        ImageView img;
        TextView title;

        ViewHolder(View itemView, CheckBox check, ImageView img, TextView title) {
            super(itemView);
            this.check = check;
            this.img = img;
            this.title = title;
        }
    }
}
