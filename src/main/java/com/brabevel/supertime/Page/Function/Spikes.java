/*
 * Sets up a countdown toward a moment the user picks and records it in history. The user types a
 * link, picks a date and a time from dialogs built by choose_date, may enter a lead value, and
 * sets a jump switch. The float button runs judge_msg, which checks the input and passes the
 * combined date-time to save_op. save_op asks for a title, starts the floating timer through the
 * application object, and stores a His_Spikes record on a background thread. judge_msg must run
 * before save_op because it sets the shared formatter, and onBackPressed reads isSaved to decide
 * whether to prompt before leaving.
 */
package com.brabevel.supertime.Page.Function;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.chu.mylibrary.CustomView.MySwitchView;
import com.chu.mylibrary.Utils01.TimeUtils;
import com.brabevel.supertime.Enity.His_Spikes;
import com.brabevel.supertime.Page.History.History_Spikes;
import com.brabevel.supertime.R;
import com.brabevel.supertime.SupertimeApplication;
import com.brabevel.supertime.Tools.HandleFunction01;
import com.brabevel.supertime.Utils.BaseActivity;
import com.brabevel.supertime.Utils.LayoutDialogUtil;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;

public class Spikes extends BaseActivity implements View.OnTouchListener, View.OnClickListener, TitleBarView.onItemClickListener {
  private NumberPicker mNumberPickerHours;
  private MySwitchView mSpikesJump;
  private EditText mSpikesChooseTime;
  private ImageView mFloatViewSpikesViewclose;
  private Button mChooseDateOk;
  private TextView mFloatViewSpikesTime;
  private NumberPicker mNumberPickerMinutues;
  private DatePicker mDpDate;
  private TextView mFloatViewSpikesMillSecond;
  private LinearLayout mChooseDateLin01;
  /**
   * Follows the jump switch; when true save_op passes the link to float_time, otherwise it passes
   * null.
   */
  private boolean isjump ;
  private TitleBarView mSpikesTitleBar;
  private NumberPicker mNumberPickerSeconds;
  private DateTimeFormatter formatter;
  /**
   * Set when a picker dialog opens and cleared by that dialog's OK button; a touch while the flag
   * is set only clears it instead of opening another dialog.
   */
  private boolean dateDialogShown = false , timeDialogShown =false;
  private Dialog dialog;
  private EditText mSpikesData;
  private Button mSpikesFloat;
  private EditText mSpikesChooseMill;
  /**
   * Becomes true only after the background insert finishes, so until then an unsaved page prompts
   * on back.
   */
  private boolean isSaved;
  /**
   * One record object is reused: each save overwrites its fields, and cancelling the exit prompt
   * deletes it.
   */
  private His_Spikes hisSpikes = new His_Spikes();
  private EditText mSpikesChooseDate;
  /**
   * Time of the back press that opened the current EXIT_TIMEOUT window.
   */
  private long backPressedTime;

  private static final int EXIT_TIMEOUT = 2000;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout does not resize when the keyboard opens, and the display stays awake while this
    // page is shown.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    setContentView(R.layout.function_spikes);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    init();
  }


  /**
   * Holds the text last read by judge_msg; save_op receives it as a parameter.
   */
  private String url = new String();
  private int count = 0;

  public void init() {
    mSpikesTitleBar = findViewById(R.id.spikes_title_bar);
    mSpikesData = findViewById(R.id.spikes_data);
    mSpikesChooseDate = findViewById(R.id.spikes_choose_date);
    mSpikesChooseTime = findViewById(R.id.spikes_choose_time);
    mSpikesChooseMill = findViewById(R.id.spikes_choose_mill);
    mSpikesFloat = findViewById(R.id.spikes_float);
    mSpikesJump = findViewById(R.id.spikes_jump);

    // Removing the key listeners blocks typing, so these fields only get text from the picker
    // dialogs opened in onTouch.
    mSpikesChooseDate.setKeyListener(null);
    mSpikesChooseTime.setKeyListener(null);
    mSpikesChooseDate.setOnTouchListener(this);
    mSpikesChooseTime.setOnTouchListener(this);
    mSpikesFloat.setOnClickListener(this);
    mSpikesTitleBar.setOnItemClickListener(this);
    // Only the checked state matters here; item clicks are ignored.
    mSpikesJump.setOnItemClickListener(new MySwitchView.onItemClickListener() {
      @Override
      public void onItemClick(View v) {

      }

      @Override
      public void onChecked(boolean isChecked) {
           if(isChecked){
             isjump = true;
           }else {
             isjump = false;
           }
      }
    });

  }




  //唤起时间的编辑器
  private void choose_date(final int i) {

    // Builds a new dialog on each call and rebinds the picker fields to its views. i == 1 shows
    // the hour/minute/second pickers; any other value keeps the DatePicker.
    Dialog dialog = LayoutDialogUtil.createDialog(this, R.layout.choose_date);
    mDpDate = dialog.findViewById(R.id.dp_date);
    mNumberPickerMinutues = dialog.findViewById(R.id.numberPickerMinutues);
    mNumberPickerSeconds = dialog.findViewById(R.id.numberPickerSeconds);
    mChooseDateLin01 = dialog.findViewById(R.id.choose_date_lin01);
    mChooseDateOk = dialog.findViewById(R.id.choose_date_ok);
    mNumberPickerHours = dialog.findViewById(R.id.numberPickerHours);


    if (i == 1) {
      mChooseDateLin01.setVisibility(View.VISIBLE);
      mDpDate.setVisibility(View.GONE);
      init_time();
    }
    Log.d("测试","测试在此出现");
    // The handler closes over this call's local dialog, not the dialog field, so it dismisses the
    // dialog it belongs to.
    mChooseDateOk.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        mNumberPickerHours.requestFocus();

        if (i == 1) {
          String hour_str = format(mNumberPickerHours.getValue());
          String minutues_str = format(mNumberPickerMinutues.getValue());
          String seconds_str = format(mNumberPickerSeconds.getValue());
          // The leading space lets judge_msg append the time directly after the date to form
          // "yyyy-MM-dd HH:mm:ss"; hours 8, minutes 5, seconds 9 give " 08:05:09".
          String time = " " + hour_str + ":" + minutues_str + ":" + seconds_str;
          mSpikesChooseTime.setText(time);
          timeDialogShown = false;
          dialog.dismiss();
        } else {
          Log.d("测试","测试在此kk");
          int year = mDpDate.getYear();
          // DatePicker months start at zero, hence the +1; padding makes month 3 and day 7 read
          // "03" and "07" so the yyyy-MM-dd parse succeeds.
          String month = format(mDpDate.getMonth() + 1);
          String day = format(mDpDate.getDayOfMonth());

          String time_map = year + "-" + month + "-" + day;

          // A past day shows a warning and leaves the dialog open; today or a later day is written
          // to the field and closes it.
          LocalDate date = LocalDate.parse(time_map, DateTimeFormatter.ofPattern("yyyy-MM-dd"));

          // 获取当前日期
          LocalDate currentDate = LocalDate.now();

          // 比较time_map和当前日期
          if (date.isBefore(currentDate) && !date.isEqual(currentDate)) {
            ToastUtil.warning("日期小于今天了！");
          } else{

            mSpikesChooseDate.setText(time_map);
            Log.d("测试","测试在此kk");
            dateDialogShown = false;
            dialog.dismiss();
          }

        }
      }
    });
  }


  /**
   * Ranges are 0–23, 0–59 and 0–59; the formatters only add a unit suffix to the displayed text,
   * while getValue still returns the plain number.
   */
  private void init_time() {
    mNumberPickerHours.setMinValue(0);
    mNumberPickerHours.setMaxValue(23);
    mNumberPickerMinutues.setMinValue(0);
    mNumberPickerMinutues.setMaxValue(59);
    // 设置最小值
    mNumberPickerSeconds.setMinValue(0);
    // 设置最大值

    mNumberPickerSeconds.setMaxValue(59);
    mNumberPickerSeconds.setFormatter(new NumberPicker.Formatter() {
      @Override
      public String format(int value) {
        return String.format("%02d秒", value);
      }
    });
    mNumberPickerMinutues.setFormatter(new NumberPicker.Formatter() {
      @Override
      public String format(int value) {
        return String.format("%02d分", value);
      }
    });

    mNumberPickerHours.setFormatter(new NumberPicker.Formatter() {
      @Override
      public String format(int value) {
        return String.format("%02d时", value);
      }
    });

  }

  /**
   * 7 becomes "07", 12 stays "12".
   */
  private String format(int value) {
    // 使用字符串格式化，确保值在两位数以下时前面补零
    return String.format("%02d", value);
  }


  //对编辑框调用的设置
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Only ACTION_DOWN reacts; returning false lets the EditText still handle the touch itself.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      switch (v.getId()) {
        case R.id.spikes_choose_date:
          if (dateDialogShown) {
            dateDialogShown = false;
          } else {
            choose_date(0);
            dateDialogShown = true;
          }
          break;
        case R.id.spikes_choose_time:
          if (timeDialogShown) {
            timeDialogShown = false;
          } else {
            choose_date(1);
            timeDialogShown = true;
          }
          break;
      }
    }
    return false;
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.spikes_float) {
      judge_msg();

    }
  }


  //对信息进行较为简单的校验，如果校验通过就进行一系列操作并返回true，否则返回false
  private boolean judge_msg() {
    // An empty field stops here before any parsing.
    url =mSpikesData.getText().toString();
    if(url.isEmpty() && url.equals("")){
      ToastUtil.warning("没有数据");
      return false;
    }
    // Two checks: building a URL from the text, then rebuilding a URI from its protocol, host,
    // path and query; either failure shows the same warning.
    URL url01 = null;
    try {
      url01 = new URL(url);
    } catch (MalformedURLException e) {
      e.printStackTrace();
      ToastUtil.warning("链接格式不对");
      return false;
    }

    try {
      new URI(url01.getProtocol(), url01.getHost(), url01.getPath(), url01.getQuery(), null);

    } catch (URISyntaxException e) {
      e.printStackTrace();

      ToastUtil.warning("链接格式不对");
      return false;
    }

    if(!url.isEmpty() && !url.equals("")){

      if (mSpikesChooseDate.getText().toString().equals("")) {
        ToastUtil.warning("请填写日期！");
        return false;
      }
      if (mSpikesChooseTime.getText().toString().equals("")) {
        ToastUtil.warning("请填写时间！");
        return false;
      }


      // Date text plus the space-led time text matches the formatter; text of any other shape
      // makes the parse below throw DateTimeParseException.
      String givenDateTime =  mSpikesChooseDate.getText().toString() + mSpikesChooseTime.getText().toString();
      formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
      long time02 = 0;
      if(!mSpikesChooseMill.getText().toString().isEmpty()){

        // Text that is not a number makes parseInt throw NumberFormatException, which is not
        // caught here.
        time02 = Integer.parseInt(mSpikesChooseMill.getText().toString());
      }
      Log.d("测试","测sss试在此"+time02);
      LocalDateTime dateTime = LocalDateTime.parse(givenDateTime, formatter);
      LocalDateTime currentDateTime = LocalDateTime.now();
      Log.d("测试","测sss试在此"+currentDateTime);



      // minusSeconds(-time02) moves now forward by time02 seconds, so the target must be at least
      // that far ahead: with 30, a target 20 s away is rejected and one 40 s away accepted. A
      // blank field gives 0, which rejects only past times.
      if(dateTime.isBefore(currentDateTime.minusSeconds(-time02))){
        ToastUtil.warning("时间间隔不足以提前提醒时间！");
        return false;
      }else{
        save_op(givenDateTime,url,time02);
        return true;

      }

    }
    return false;
  }


  //输入标题并保存记录
  private void save_op(final String givenDateTime, final String url, final long time02) {
    // Relies on the formatter assigned in judge_msg.
    LocalDateTime dateTime = LocalDateTime.parse(givenDateTime, formatter);

    YYSDK.getInstance().showEdit(this, "事件名称", "请为此秒杀记录起个标题", "", new OnInputConfirmListener() {
      @Override
      public void onConfirm(String name) {

        LocalDateTime currentDateTime = LocalDateTime.now();
        // The duration is measured when the title is confirmed, so time spent typing the title is
        // not counted; a target already passed gives negative millis.
        Duration duration = Duration.between(currentDateTime, dateTime);
        long millis = duration.toMillis();
        if(isjump){
          SupertimeApplication.getInstance().float_time(Spikes.this, millis,time02 ,url);

        }else{
          SupertimeApplication.getInstance().float_time(Spikes.this, millis, time02,null);

        }
         Toast toast = Toast.makeText(Spikes.this, "保存成功！", Toast.LENGTH_SHORT);
         // setText replaces the text passed to makeText, so "数据保存成功" is what appears.
         toast.setText("数据保存成功");
         toast.setGravity(Gravity.CENTER, 0, 0);
         toast.show();     //保存在数据库历史数据中去


         BackgroundExecutor.execute(new Runnable() {
          @Override
          public void run() {
            // The status field stores a drawable resource id as a string.
            hisSpikes.setStatus(String.valueOf(R.drawable.waitgo));

            Date currentDateTime = new Date();
            String currentTime = TimeUtils.getCurrentTimeByDate(currentDateTime);
            hisSpikes.setStartTime(currentTime);
            hisSpikes.setEndTime(givenDateTime);
            hisSpikes.setTitle(name);
            hisSpikes.setOpreation(url);
            hisSpikes.setData01(time02+"");
            // The lead value and jump flag are stored as strings, the flag as "true" or "false".
            hisSpikes.setData02(isjump+"");

            SupertimeApplication.getInstance().insertData(hisSpikes);
            // isSaved is set on the background thread only after the insert, so back presses
            // before then still show the save prompt.
            isSaved = true;
          }
        });
      }
    });
  }

  @Override
  public void onBackClick(View view) {
    // Calls the superclass directly, skipping the double-press window and save prompt in
    // onBackPressed.
    super.onBackPressed();

  }

  @Override
  public void onTitleClick(View view) {

  }

  @Override
  public void onMenuClick(View view) {
    // Opens the History_Spikes page.
    HandleFunction01.Jump_Common(this, History_Spikes.class);
  }



  /*按钮返回*/
  @Override
  public void onBackPressed() {
    long currentTime = System.currentTimeMillis();
    // A press more than 2000 ms after the last window start opens a new window and prompts if
    // unsaved; a second press within 2000 ms leaves at once, saved or not.
    if (currentTime - backPressedTime > EXIT_TIMEOUT) {
      backPressedTime = currentTime;
      if (!isSaved  )  {
        exit_op();
      } else {
        super.onBackPressed();
      }
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Confirm reruns validation, which may just show a warning; cancel removes the record and closes
   * the page.
   */
  private void exit_op() {
    YYSDK.getInstance().showSure(this, "保存", "是否保存此记录？", "取消", "确定",
            true, true, new OnConfirmListener() {
              @Override
              public void onConfirm() {

                // judge_msg only opens the title dialog; the page stays so the record can be
                // named and stored, and a later back press leaves.
                judge_msg();

              }
            }, new OnCancelListener() {
              @Override
              public void onCancel() {

                // The delete runs on the background executor while finish() proceeds without
                // waiting for it.
                BackgroundExecutor.execute(new Runnable() {
                  @Override
                  public void run() {
                    SupertimeApplication.getInstance().deleteData(hisSpikes);
                  }
                });
                finish();
              }
            });


  }

  @Override
  public void onResume() {
    // Adds nothing beyond the superclass call.
    super.onResume();

  }

}
