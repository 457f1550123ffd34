package com.sysato.taurus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import unnamed.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The 474 is only an initial capacity and sets no limit: a SparseIntArray grows past it, and a
   * get on an absent key returns 0.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(474);

  // Names of the binding properties, keyed by their property id.
  private static class InnerLookup {
    /**
     * The capacity of 82 equals the number of entries put below (ids 0 to 81), so filling the
     * table never forces the backing arrays to grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(82);

    static {
      // Id 0 is "_all", which sorts before every other name; ids 1 to 81 follow the names in
      // alphabetical order, so a new name changes the ids of all names after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "activityViewModel");
      sKeys.put(2, "benefit");
      sKeys.put(3, "bottomItemModel");
      sKeys.put(4, "challengeFriends");
      sKeys.put(5, "challengeResultChart");
      sKeys.put(6, "comment");
      sKeys.put(7, "commonBottomItem");
      sKeys.put(8, "container");
      sKeys.put(9, "content");
      sKeys.put(10, "courseComment");
      sKeys.put(11, "courseDetail");
      sKeys.put(12, "danceTab");
      sKeys.put(13, "date");
      sKeys.put(14, "device");
      sKeys.put(15, "deviceListInfo");
      sKeys.put(16, "dialog");
      sKeys.put(17, "divideItem");
      sKeys.put(18, "doubleDance");
      sKeys.put(19, "dynamicInfo");
      sKeys.put(20, "dynamicPubInfo");
      sKeys.put(21, "early");
      sKeys.put(22, "endDTOs");
      sKeys.put(23, "entity");
      sKeys.put(24, "followFanProtectEntity");
      sKeys.put(25, "forceUpdate");
      sKeys.put(26, "fragment");
      sKeys.put(27, "general");
      sKeys.put(28, "heartRateChart");
      sKeys.put(29, "homeBannerItem");
      sKeys.put(30, "homeContent");
      sKeys.put(31, "homeDateItem");
      sKeys.put(32, "homeGreetingHeaderItem");
      sKeys.put(33, "homeImmediateTrainItem");
      sKeys.put(34, "homeLatestLaunchItem");
      sKeys.put(35, "homeLatestProjectItem");
      sKeys.put(36, "homeLiveItem");
      sKeys.put(37, "homeRankCourseInfo");
      sKeys.put(38, "homeRankCourseItem");
      sKeys.put(39, "homeRecommendItem");
      sKeys.put(40, "hotAimEntity");
      sKeys.put(41, "hotAimItem");
      sKeys.put(42, "icon");
      sKeys.put(43, "info");
      sKeys.put(44, "intensity");
      sKeys.put(45, "item");
      sKeys.put(46, "itemModel");
      sKeys.put(47, "itemText");
      sKeys.put(48, "itemView");
      sKeys.put(49, "itemViewModel");
      sKeys.put(50, "kongFu");
      sKeys.put(51, "labelInfo");
      sKeys.put(52, "listener");
      sKeys.put(53, "messageDetail");
      sKeys.put(54, "noneHanding");
      sKeys.put(55, "notifyDeviceEntity");
      sKeys.put(56, "personal");
      sKeys.put(57, "personalDataManager");
      sKeys.put(58, "planCourseDTOS");
      sKeys.put(59, "planDetailEntity");
      sKeys.put(60, "planMineCompletedDivider");
      sKeys.put(61, "planMineEntity");
      sKeys.put(62, "progressingPlan");
      sKeys.put(63, "rInfo");
      sKeys.put(64, "rankInfo");
      sKeys.put(65, "rankRecommend");
      sKeys.put(66, "record");
      sKeys.put(67, "recordGraphEntity");
      sKeys.put(68, "selfBuildPlan");
      sKeys.put(69, "seriesGuide");
      sKeys.put(70, "showRightClose");
      sKeys.put(71, "showUpdateCheck");
      sKeys.put(72, "startButton");
      sKeys.put(73, "stickyFooter");
      sKeys.put(74, "subSectionPair");
      sKeys.put(75, "summaryPerformance");
      sKeys.put(76, "tabView");
      sKeys.put(77, "textItem");
      sKeys.put(78, "totalRecord");
      sKeys.put(79, "unFreezeHelper");
      sKeys.put(80, "userInfo");
      sKeys.put(81, "viewModel");
    }
  }
}
