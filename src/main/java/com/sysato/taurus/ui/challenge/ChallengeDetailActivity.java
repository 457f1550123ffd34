/*
 * Shows one challenge's detail page: its cover, favorite state, injury warning, rank lists and a
 * start button that drives a connected device. initData reads the "id" extra and calls
 * requestDetail. On success that stores mChallengeDetail, requests the injury list, renders
 * everything through initUIData and sends the challenge id to the device over the socket. Most
 * handlers read mChallengeDetail, so they only work once a load has succeeded. Starting goes from
 * the view model's startSignal flag to checkStartChallenge, then startChallenge, then
 * ChallengeProgressActivity; the result comes back through onActivityResult and reloads the
 * detail.
 */
package com.sysato.taurus.ui.challenge;

import unnamed.ChoiceCallback;

import com.sysato.taurus_common.datasource.entity.DeviceListInfo;

import unnamed.RankRangeDialog;

import unnamed.CoursePlaySync;

import unnamed.MapBuilder;

import unnamed.SlimDeviceChecker;

import unnamed.DeviceConnectHelper;

import unnamed.JsonParserHolder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.data.DataManager;
import unnamed.UserInfoManager;
import com.sysato.taurus.entity.ChallengeDetail;
import com.sysato.taurus.entity.ChallengeRank;
import com.sysato.taurus.entity.DeviceInfo;
import com.sysato.taurus.entity.InjuryReplace;
import com.sysato.taurus.entity.PersonalInfo;
import com.sysato.taurus.socket.ConnectStatus;
import unnamed.SocketConnectStatusListener;
import unnamed.ConnectStatusObserver;
import unnamed.DataSender;
import unnamed.ConnectStatusHolder;
import com.sysato.taurus_common.socket.bean.CoursePlayCommand;
import com.sysato.taurus.ui.course.InjuryNotifyActivity;
import com.sysato.taurus.ui.login.CompleteBirthActivity;
import com.sysato.taurus_common.widget.ObservableScrollView;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.ToastTipsView;
import com.sysato.taurus.widget.dialog.NotifyDialog;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.utils.Logger;
import unnamed.StringUtils;

import java.io.Serializable;
import java.util.List;

import unnamed.ActivityChallengeDetailBinding;
import unnamed.Analytics;
import unnamed.ApiCallback;
import unnamed.CollectionUtils;
import unnamed.DisplayUtils;
import unnamed.JsonUtils;
import unnamed.ObjectUtils;
import unnamed.RankFilterOptions;
import unnamed.SocketCallback;
import unnamed.StatusBarUtils;

public class ChallengeDetailActivity extends TBaseActivity<ActivityChallengeDetailBinding, ChallengeDetailViewModel>
        implements ObservableScrollView.OnObservableScrollViewListener {
    /**
     * Request codes tell apart the results handled in onActivityResult; any other code is passed
     * on to DeviceConnectHelper.
     */
    private final static int REQUEST_START_CHALLENGE = 1011;

    /**
     * Number of leading rank entries shown in the top list when initUIData splits the ranks into
     * two layers.
     */
    private static final int RANK_COUNT=5;
    /**
     * Split threshold: with at least 7 entries, indices 0..4 go to the top list and subList(5, 7),
     * which is indices 5 and 6, goes to the self list.
     */
    private static final int RANK_POSTION=7;

    /**
     * Result code for the injury notice page; its returned list replaces mInjuryReplaces.
     */
    private static final int REQUEST_INJURY=2201;
    /**
     * Result code for the profile page; RESULT_OK resumes checkStartChallenge.
     */
    private static final int REQUEST_FILL_DATA=3001;
    /**
     * Kept apart from mChallengeDetail so the retry button can reload even when no detail was ever
     * loaded.
     */
    private String mCid;
    /**
     * Makes the page-view event fire once per instance, although initUIData reruns after every
     * rank filter change and detail reload.
     */
    private boolean mIsReport = false;
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.i("onSaveInstanceState start");
        outState.putSerializable("KeyExtras", mChallengeDetail);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger.i("onRestoreInstanceState start");
        mChallengeDetail = (ChallengeDetail) savedInstanceState.getSerializable("KeyExtras");
        if(mChallengeDetail==null){
            finish();
        }
    }

    /**
     * Null until requestDetail succeeds; it is replaced on each successful reload, and its ranks
     * list is replaced by getRankList.
     */
    private ChallengeDetail mChallengeDetail;

    private String mPrevPage;

    /**
     * Injury items shown by the banner and passed to the injury page; set by dealInjury and by the
     * injury page result.
     */
    private List<InjuryReplace> mInjuryReplaces;

    /**
     * Filter values sent to challengeRankList; initData starts them at THIS_WEEK and WORLD, and
     * the filter dialogs overwrite them.
     */
    private String mRankTime,mRankScope;
    /**
     * True only while a non-empty injury list is known; checkStartChallenge then shows a warning
     * dialog before starting.
     */
    private boolean mInjuryNeedNotify = false;

    /**
     * Registered in initViewObservable and removed in onDestroy; it resends the detail whenever a
     * device connects.
     */
    private DeviceConnectHelper.ConnectListener mConnectDeviceListener = new DeviceConnectHelper.ConnectListener() {
        @Override
        public void onConnectDevice(List<DeviceListInfo> deviceInfos) {
            // Skipped until requestDetail has finished; its success handler sends the detail
            // itself.
            if (mChallengeDetail == null) {
                return;
            }
            sendDetailVirgo(mChallengeDetail.id);
        }
    };

    /**
     * Added in initData and removed in onDestroy; it refreshes the start button text and colors on
     * every socket status change.
     */
    private ConnectStatusObserver mConnectObserver= new ConnectStatusObserver(new SocketConnectStatusListener() {
        @Override
        public void onChange(ConnectStatus connectStatus) {
            // Guards the callback that the socket observer may deliver; setBtnStatus reads
            // mChallengeDetail.challenged when a slim device is present.
            if(mChallengeDetail == null)
            {
                return;
            }
            setBtnStatus();
        }
    });

    @Override
    public void initViewObservable() {
        binding.tvRankTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.track("click_challenge_content_filter_date");
                showRankRangeDialog(binding.tvRankTime, RankFilterOptions.timeLabels, new ChoiceCallback() {
                    @Override
                    public void choice(int pos) {
                        // pos indexes the parallel label and value arrays, so the chosen value
                        // becomes the filter and its label is shown before the ranks reload.
                        mRankTime=RankFilterOptions.timeValues[pos];
                        binding.tvRankTime.setText(RankFilterOptions.timeLabels[pos]);
                        getRankList();
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });
        binding.tvRankScope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.track("click_challenge_content_filter_scope");
                showRankRangeDialog(binding.tvRankScope, RankFilterOptions.scopeLabels, new ChoiceCallback() {
                    @Override
                    public void choice(int pos) {
                        // Same pattern as the time filter, using the scope arrays; both filters
                        // are sent together on every reload.
                        mRankScope=RankFilterOptions.scopeValues[pos];
                        binding.tvRankScope.setText(RankFilterOptions.scopeLabels[pos]);
                        getRankList();
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });
        // The layout's start action reaches the activity only through this flag.
        viewModel.startSignal.flag.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable observable, int i) {
                if (viewModel.startSignal.flag.get()) {
                    //若未连接设备，则需跳转
                    checkStartChallenge();
                    // Reset after handling because ObservableBoolean notifies only when its value
                    // changes, so the next set(true) must fire again.
                    viewModel.startSignal.flag.set(false);
                }
            }
        });

        //连接Virgo失败后点击重试
        binding.layoutVirgoStatus.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Acts only while the status text reads the retry string, which the send callbacks
                // set on failure; while loading, clicks do nothing.
                if (getString(R.string.retry).equals(binding.tvVirgoStatus.getText())) {
                    sendDetailVirgo(mChallengeDetail.id);
                }
            }
        });
        DeviceConnectHelper.getInstance().addConnectListener(mConnectDeviceListener);

        //加载失败后点击重试
        binding.btnRetry.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Retry passes true so that failures on this reload show a toast.
                requestDetail(mCid,true);
            }
        });

        //打开硬件设备连接页面
        binding.btnDevice.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                DeviceConnectHelper.getInstance().startDeviceManager(ChallengeDetailActivity.this, false);
            }
        });
        binding.layoutCollect.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                colletOperate();
            }
        });
        /*添加伤病提示*/
        binding.layoutInjury.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Opens the injury page only when there are items, passing the list, a flag, type
                // "CHALLENGE" and the challenge id; the result arrives under REQUEST_INJURY.
                if(!CollectionUtils.isEmpty(mInjuryReplaces)){
                    Intent intent = new Intent(ChallengeDetailActivity.this,InjuryNotifyActivity.class);
                    /*传递数据*/
                    intent.putExtra("KeyExtras",(Serializable)mInjuryReplaces);
                    intent.putExtra("KeyExtrasData",true);
                    intent.putExtra("type","CHALLENGE");
                    intent.putExtra("id",mChallengeDetail.id);
                    startActivityForResult(intent,REQUEST_INJURY);
                }
            }
        });
    }

    /**
     * Toggles by the current favorite flag; it does nothing before the detail has loaded.
     */
    private void colletOperate() {
        if (mChallengeDetail != null) {
            if (mChallengeDetail.favorite) {
                cancelFavorite();
            } else {
                addFavorite();
            }
        }
    }

    /**
     * The local flag and icon change only in onSuccess, so a failed request leaves the page
     * showing the old state; no loading dialog is shown.
     */
    private void addFavorite() {
        DataManager.getInstance().addFavorite(mChallengeDetail.contentId, new ApiCallback(viewModel) {
            @Override
            public void onSuccess(Object data) {
                mChallengeDetail.favorite = true;
                ToastTipsView.showToastOK("收藏成功");
                binding.ivCollect.setBackgroundResource(R.mipmap.ic_collection_sel);
            }

            @Override
            public boolean isShowDialog() {
                return false;
            }
        });
    }

    /**
     * Same as addFavorite, except that neither a dialog nor a toast is shown.
     */
    private void cancelFavorite() {
        DataManager.getInstance().cancelFavorite(mChallengeDetail.contentId, new ApiCallback(viewModel) {
            @Override
            public void onSuccess(Object data) {
                mChallengeDetail.favorite = false;
                binding.ivCollect.setBackgroundResource(R.mipmap.ic_collection_not);
            }

            @Override
            public boolean isShowDialog() {
                return false;
            }

            @Override
            public boolean isShowToast() {
                return false;
            }
        });
    }


    private void showRankRangeDialog(View view,String[] items,ChoiceCallback callBack){
        new RankRangeDialog().showRankRangeDialog(this,view,items,callBack);
    }

    /**
     * "Go fill" opens the profile page with the current PersonalInfo; a RESULT_OK return under
     * REQUEST_FILL_DATA reruns checkStartChallenge, so the start flow resumes.
     */
    private void needFillProfile(PersonalInfo personalInfo) {
        NotifyDialog dialog = new NotifyDialog(this, R.string.fill_profile_tips, R.mipmap.ic_dialog_fill_data,
                R.string.go_fill, R.string.cancel, false);
        dialog.setFinishCallBack(new NotifyDialog.FinishCallBack() {

            @Override
            public void sure() {
                Intent intent = new Intent(ChallengeDetailActivity.this, CompleteBirthActivity.class);
                intent.putExtra("KeyExtras", personalInfo);
                startActivityForResult(intent, REQUEST_FILL_DATA);
            }

            @Override
            public void cancel() {
            }
        });
        dialog.show();
    }

    /**
     * The gates run in a fixed order: complete profile, then the injury warning when
     * mInjuryNeedNotify is set, then startChallenge. Cancelling either dialog ends the attempt.
     */
    private void checkStartChallenge() {
        PersonalInfo personalInfo = PersonalInfo.from(UserInfoManager.getInstance().getPersonalInfo());
        if (!personalInfo.profileIntact) {
            needFillProfile(personalInfo);
            return;
        }
        if(mInjuryNeedNotify){
            NotifyDialog notifyDialog = new NotifyDialog.Builder(this)
                    .setTitle(R.string.injury_warning_challenge)
                    .setTopBtnText(R.string.injury_konwed)
                    .setImgResId(R.mipmap.icon_injury_tips)
                    .setBottomBtnText(R.string.cancel)
                    .create();
            notifyDialog.setFinishCallBack(new NotifyDialog.FinishCallBack() {

                @Override
                public void sure() {
                    startChallenge();
                }

                @Override
                public void cancel() {

                }
            });
            notifyDialog.create();
            notifyDialog.show();
        }else{
            startChallenge();
        }
    }

    /**
     * When a device is connected, it sends a "start_directly" control command and opens the
     * progress page on success. Otherwise it opens the device manager instead.
     */
    private void startChallenge() {
        boolean isConnect = DeviceConnectHelper.getInstance().isConnected();
        // A contentId of 0 is reported as null rather than "0".
        Analytics.track("click_challenge_content_start", new MapBuilder()
                .put("connect_state", (isConnect ? "connected" : "disconnect"))
                .put("content_id", mChallengeDetail.contentId == 0L ? null : String.valueOf(mChallengeDetail.contentId))
                .build());
        if (isConnect) {//已连接开始挑战
            showDialog(getApplication().getString(R.string.connect_virgo));
            // Marks a start command as pending before sending; onError clears it again.
            CoursePlaySync.getInstance().setSendStartCmd(true);
            CoursePlayCommand coursePlayCommand = new CoursePlayCommand(mChallengeDetail.id, "start_directly",0);
            DataSender.startSendData("challenge_control", JsonParserHolder.getParser().toJson(coursePlayCommand), new SocketCallback(){
                @Override
                public void onSucc(BaseRes cmd) {
                    dismissDialog();
                    if (cmd.isSucc()) {
                        Intent intent2 = new Intent(ChallengeDetailActivity.this, ChallengeProgressActivity.class);
                        intent2.putExtra("KeyExtras", mChallengeDetail);
                        // The progress page returns under REQUEST_START_CHALLENGE, and
                        // onActivityResult then reloads the detail so the challenged flag and
                        // ranks are current.
                        startActivityForResult(intent2, REQUEST_START_CHALLENGE);
                    } else {
                        ToastTipsView.showToastError(cmd.errorMsg);
                    }
                }

                @Override
                public void onError(String errorMsg, String errorCode) {
                    ToastTipsView.showToastError(errorMsg);
                    CoursePlaySync.getInstance().setSendStartCmd(false);
                    // After a socket error the helper is marked disconnected, so the next start
                    // attempt goes to the device manager.
                    DeviceConnectHelper.getInstance().setConnected(false);
                    dismissDialog();
                }
            });
        } else {//未连接伴练
            DeviceConnectHelper.getInstance().startDeviceManager(this, false);
        }
    }


    @Override
    public void initData() {
        mRankTime="THIS_WEEK";
        mRankScope="WORLD";
        StatusBarUtils.setTranslucentForImageView(this, 0, null);
        String cid = (String) getIntent().getSerializableExtra("id");
        mPrevPage=getIntent().getStringExtra("prev_page");
        // Registered before the empty-id check; onDestroy removes it in either case.
        ConnectStatusHolder.getInstance().addObserver(mConnectObserver);
        if (StringUtils.isEmpty(cid)) {
            finish();
            return;
        }
        // A 60 dp title height is given to the title bar along with the header view, and scroll
        // offsets are forwarded to it in onObservableScrollViewListener.
        int titleHeight = DisplayUtils.dp2px(this, 60);

        binding.titleBar.initView(this, titleHeight, binding.headerView, new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });

        binding.scrollView.setOnObservableScrollViewListener(this);
        mCid=cid;
        requestDetail(cid,false);
    }

    /**
     * Does nothing when no device is connected. Otherwise it shows the loading status and sends
     * the id as JSON; for example, id "12" is sent as {"cid":"12"}. On success the status bar
     * hides; on a failed reply or an error it shows the retry text that the status click handler
     * checks.
     */
    private void sendDetailVirgo(String id) {
        if (DeviceConnectHelper.getInstance().isConnected()) {
            binding.layoutVirgoStatus.setVisibility(View.VISIBLE);
            binding.tvVirgoStatus.setText(R.string.course_loading);
            String cmd = "{\"cid\":\""+id+"\"}";
            DataSender.startSendData("challenge_details", cmd, new SocketCallback() {
                @Override
                public void onSucc(BaseRes cmd) {
                    if (!cmd.isSucc()) {
                        ToastTipsView.showToastError(String.format(getString(R.string.connect_virgo_fail),cmd.errorMsg));
                    }
                    binding.layoutVirgoStatus.setVisibility(cmd.isSucc() ? View.GONE : View.VISIBLE);
                    binding.tvVirgoStatus.setText(cmd.isSucc() ? R.string.course_loading : R.string.retry);
                }

                @Override
                public void onError(String errorMsg, String errorCode) {
                    binding.tvVirgoStatus.setText(R.string.retry);
                    ToastTipsView.showToastError(String.format(getString(R.string.connect_virgo_fail),errorMsg));
                }
            });
        }
    }

    /**
     * Needs a loaded detail. The response replaces ranks wholesale and then reruns the full
     * initUIData render instead of touching only the rank views.
     */
    private void getRankList() {
        DataManager.getInstance().challengeRankList(mChallengeDetail.id, mRankTime, mRankScope, new ApiCallback<List<ChallengeRank>>(viewModel) {
            @Override
            public void onSuccess(List<ChallengeRank> data) {
                mChallengeDetail.ranks=data;
                binding.layoutRankSelf.removeAllViews();
                binding.layoutRankTop.removeAllViews();
                initUIData();
            }
        });
    }

    /**
     * showToast feeds isShowToast: false for the first load and the refresh after a challenge,
     * true for the retry button.
     */
    private void requestDetail(String cid, boolean showToast) {
        DataManager.getInstance().challengeDetail(cid, new ApiCallback<ChallengeDetail>(viewModel) {
            @Override
            public void onSuccess(ChallengeDetail data) {
                // A successful call with no body is treated as fatal and closes the page.
                if(data==null){
                    ToastTipsView.showToastError(getString(R.string.toast_get_challenge_info_failed));
                    finish();
                    return;
                }
                // The injury request starts with the same cid before the new detail is stored, and
                // it hides any old banner first.
                requestInjury(cid);
                binding.layoutLoadError.setVisibility(View.GONE);
                mChallengeDetail = data;
                viewModel.challengeDetail=data;
                initUIData();
                // Sent after rendering, so the device receives the id of the detail now on screen.
                sendDetailVirgo(data.id);
            }

            @Override
            public boolean isShowToast() {
                return showToast;
            }

            @Override
            public void onError(String code, String message) {
                // Shows the error layout with the server message; onFault shows a generic toast
                // and the error layout without setting its text.
                super.onError(code, message);
                binding.layoutLoadError.setVisibility(View.VISIBLE);
                binding.tvLoadError.setText(message);
            }

            @Override
            public void onFault(String message) {
                ToastTipsView.showToastError(getString(R.string.toast_get_challenge_info_failed));
                binding.layoutLoadError.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Rebuilds every view from mChallengeDetail. It clears both rank layouts, picks one- or
     * two-layer rank display, then updates the buttons, the binding variable and the title.
     */
    private void initUIData() {
        if (!mIsReport) {
            Analytics.track("page_challenge_detail", new MapBuilder()
                    .put("content_id", mChallengeDetail.contentId == 0L ? null : String.valueOf(mChallengeDetail.contentId))
                    .put("prev_page", mPrevPage)
                    .build());
            mIsReport = true;
        }

        int width= DisplayUtils.getScreenSize(this).x;
        // Makes the cover a square as wide as the screen.
        RelativeLayout.LayoutParams ll=new RelativeLayout.LayoutParams(width,width);
        binding.layoutCover.setLayoutParams(ll);
        binding.ivCollect.setBackgroundResource(mChallengeDetail.favorite ? R.mipmap.ic_collection_sel : R.mipmap.ic_collection_not);

        binding.layoutUnchallenged.setVisibility(mChallengeDetail.challenged? View.GONE:View.VISIBLE);

        binding.layoutRankTop.removeAllViews();
        binding.layoutRankSelf.removeAllViews();

        if (CollectionUtils.isEmpty(mChallengeDetail.ranks)) {
            binding.layoutRankSelf.setVisibility(View.GONE);
            binding.rankSelfDivider.setVisibility(View.GONE);
            binding.layoutRankTop.setVisibility(View.GONE);
            binding.tvRankEmpty.setVisibility(View.VISIBLE);
            binding.ivRankEmpty.setVisibility(View.VISIBLE);
        }else{
            binding.tvRankEmpty.setVisibility(View.GONE);
            binding.ivRankEmpty.setVisibility(View.GONE);
            binding.layoutRankTop.setVisibility(View.VISIBLE);

            // Two layers apply only to users who have already challenged, so their own rows can
            // sit apart from the top five.
            if(mChallengeDetail.challenged){
                //分两层展示
                if(mChallengeDetail.ranks.size()<RANK_POSTION ||mChallengeDetail.ranks.get(RANK_COUNT).position==RANK_POSTION-1){
                    addRankView(mChallengeDetail.ranks,binding.layoutRankTop);
                }else{
                    addRankView(mChallengeDetail.ranks.subList(0,RANK_COUNT),binding.layoutRankTop);
                    addRankView(mChallengeDetail.ranks.subList(RANK_COUNT,RANK_POSTION),binding.layoutRankSelf);
                    binding.layoutRankSelf.setVisibility(View.VISIBLE);
                    binding.rankSelfDivider.setVisibility(View.VISIBLE);
                }
            }else{
                //一层全部展示
                binding.rankSelfDivider.setVisibility(View.GONE);
                addRankView(mChallengeDetail.ranks,binding.layoutRankTop);
            }
        }
        setBtnStatus();
        binding.setCDetail(mChallengeDetail);

        binding.titleBar.setTitle(mChallengeDetail.name);
    }

    /**
     * Each entry is stamped with the current challenge name and id, and the row of the logged-in
     * account is flagged. The challenge id must parse as a long or Long.parseLong throws. The last
     * row hides its divider.
     */
    private void addRankView(List<ChallengeRank> rankDtos, LinearLayout layout){
        int langth=rankDtos.size();
        String acountId= LoginManager.getInstance().getAccountId();
        for(int i=0;i<langth;i++){
            ChallengeRank rankDto=rankDtos.get(i);
            UserRankView view=new UserRankView(this,false);
            //添加当前挑战数据
            rankDto.setChallengeName(mChallengeDetail.name);
            rankDto.setChallengeId(Long.parseLong(mChallengeDetail.id));
            view.setData(rankDto,acountId.equals(rankDto.accountId),mChallengeDetail.scoreUnit);
            if(i==langth-1){
                view.setDivideGone();
            }
            layout.addView(view);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_challenge_detail;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public boolean isStatusBarImmerse() {
        return false;
    }

    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        binding.titleBar.onObservableScrollViewListener(l, t, oldl, oldt);
    }

    /**
     * A non-empty list shows the banner and arms the start warning. An empty or null list only
     * clears the flag; both callers hide the banner beforehand.
     */
    private void dealInjury(List<InjuryReplace> list){
        if(!CollectionUtils.isEmpty(list)){
            mInjuryReplaces=list;
            binding.layoutInjury.setVisibility(View.VISIBLE);
            binding.tvInjury.setText(R.string.injury_warning_challenge);
            mInjuryNeedNotify=true;
            binding.ivInjury.setBackgroundResource(R.mipmap.icon_circle_error);
        }else{
            mInjuryNeedNotify=false;
        }
    }

    private void requestInjury(String id){
        // Hidden before the request so a banner from an earlier load never stays on screen while
        // the new list is fetched; the request itself shows no dialog or toast.
        binding.layoutInjury.setVisibility(View.GONE);
        DataManager.getInstance().getInjuryReplace(id,"CHALLENGE", new ApiCallback<List<InjuryReplace>>(viewModel) {
            @Override
            public void onSuccess(List<InjuryReplace> list) {
                dealInjury(list);
            }

            @Override
            public boolean isShowDialog() {
                return false;
            }

            @Override
            public boolean isShowToast() {
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ConnectStatusHolder.getInstance().deleteObserver(mConnectObserver);
        if(DeviceConnectHelper.getInstance().isConnected()){
            DataSender.startSendData("idle","",null);
        }
        DeviceConnectHelper.getInstance().removeConnectListener(mConnectDeviceListener);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The injury page can return an edited list, which replaces the current one and redraws
        // the banner.
        if(requestCode==REQUEST_INJURY&&resultCode==Activity.RESULT_OK&&data != null){
            mInjuryReplaces= (List<InjuryReplace>) data.getSerializableExtra("KeyExtras");
            binding.layoutInjury.setVisibility(View.GONE);
            dealInjury(mInjuryReplaces);
        }else if(requestCode==REQUEST_FILL_DATA&&resultCode==Activity.RESULT_OK){
            checkStartChallenge();
        }else{
            DeviceConnectHelper.getInstance().onActivityResult(requestCode,resultCode,data);
            if (mChallengeDetail != null) {
                setBtnStatus();
                if (requestCode == REQUEST_START_CHALLENGE) {
                    requestDetail(mChallengeDetail.id,false);
                }
            }
        }
    }


    /**
     * Without a slim device the whole bottom bar is hidden. With one, the button text is chosen
     * from four strings by the challenged and connected flags. The device button shows and the red
     * background applies only while connected.
     */
    private void setBtnStatus(){
        if(SlimDeviceChecker.getInstance().hasSlim()){
            boolean isConnect = DeviceConnectHelper.getInstance().isConnected();
            int index;
            if(mChallengeDetail.challenged){
                index=isConnect?R.string.restart_challenge:R.string.start_connect_virgo_challenge_again;
            }else{
                index=isConnect?R.string.start_challenge:R.string.start_connect_virgo_challenge;
            }
            binding.btnStart.setText(index);
            binding.btnDevice.setVisibility(isConnect?View.VISIBLE:View.GONE);
            binding.btnStart.setBackgroundResource(isConnect?R.drawable.bg_btn_red:R.drawable.btn_black);
        }else{
            binding.layoutBottom.setVisibility(View.GONE);
        }
    }
}
