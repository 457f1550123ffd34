package com.sysato.module.flutter;

public final class R {
    private R() {
    }

    public static final class string {

        public static final int TUIKirErrorSVRFriendAccountNotFoundEx = 2132017152;

        public static final int TUIKitERRORSDKNetResetByPeer = 2132017153;

        public static final int TUIKitErrorAutoLoginNeedUserSig = 2132017154;

        public static final int TUIKitErrorBindFaildIsBinding = 2132017155;

        public static final int TUIKitErrorBindFaildRegTimeout = 2132017156;

        public static final int TUIKitErrorCrossThread = 2132017157;

        public static final int TUIKitErrorDatabaseOperateFailed = 2132017158;

        public static final int TUIKitErrorEmptyFile = 2132017159;

        public static final int TUIKitErrorEnableUserStatusOnConsole = 2132017160;

        public static final int TUIKitErrorExpiredSessionNode = 2132017161;

        public static final int TUIKitErrorFileNotFound = 2132017162;

        public static final int TUIKitErrorFileOpenFailed = 2132017163;

        public static final int TUIKitErrorFileTooLarge = 2132017164;

        public static final int TUIKitErrorFileTransAuthFailed = 2132017165;

        public static final int TUIKitErrorFileTransDownloadFailed = 2132017166;

        public static final int TUIKitErrorFileTransNoServer = 2132017167;

        public static final int TUIKitErrorFileTransUploadFailed = 2132017168;

        public static final int TUIKitErrorFileTransUploadFailedNotImage = 2132017169;

        public static final int TUIKitErrorFriendshipProxyLocalCheckErr = 2132017170;

        public static final int TUIKitErrorFriendshipProxySyncedFail = 2132017171;

        public static final int TUIKitErrorFriendshipProxySyncing = 2132017172;

        public static final int TUIKitErrorGroupInvalidField = 2132017173;

        public static final int TUIKitErrorGroupStoreageDisabled = 2132017174;

        public static final int TUIKitErrorHTTPRequestFailed = 2132017175;

        public static final int TUIKitErrorIOOperateFaild = 2132017176;

        public static final int TUIKitErrorInProcess = 2132017177;

        public static final int TUIKitErrorInvalidConveration = 2132017178;

        public static final int TUIKitErrorInvalidIdentifier = 2132017179;

        public static final int TUIKitErrorInvalidJson = 2132017180;

        public static final int TUIKitErrorInvalidMsgElem = 2132017181;

        public static final int TUIKitErrorInvalidParameters = 2132017182;

        public static final int TUIKitErrorInvalidSDKObject = 2132017183;

        public static final int TUIKitErrorLackUGExt = 2132017184;

        public static final int TUIKitErrorLoadGrpInfoFailed = 2132017185;

        public static final int TUIKitErrorLoadMsgFailed = 2132017186;

        public static final int TUIKitErrorLoggedOutBeforeLoginFinished = 2132017187;

        public static final int TUIKitErrorLoginAuthFailed = 2132017188;

        public static final int TUIKitErrorLoginKickedOffByOther = 2132017189;

        public static final int TUIKitErrorLoginOpenMsgRspParseFailed = 2132017190;

        public static final int TUIKitErrorLoginOpenMsgTimeout = 2132017191;

        public static final int TUIKitErrorLoginSigExpire = 2132017192;

        public static final int TUIKitErrorLoginTlsRspParseFailed = 2132017193;

        public static final int TUIKitErrorLoginTslDecryptFailed = 2132017194;

        public static final int TUIKitErrorNeverConnectAfterLaunch = 2132017195;

        public static final int TUIKitErrorNoPreviousLogin = 2132017196;

        public static final int TUIKitErrorNotLogin = 2132017197;

        public static final int TUIKitErrorOpenBDHBase = 2132017198;

        public static final int TUIKitErrorOutOfMemory = 2132017199;

        public static final int TUIKitErrorPacketFailReqNoAuth = 2132017200;

        public static final int TUIKitErrorPacketFailReqNoNet = 2132017201;

        public static final int TUIKitErrorPacketFailRespNoNet = 2132017202;

        public static final int TUIKitErrorPacketFailRespTimeout = 2132017203;

        public static final int TUIKitErrorPacketFailSSOErr = 2132017204;

        public static final int TUIKitErrorPacketFailUnknown = 2132017205;

        public static final int TUIKitErrorParseResponseFaild = 2132017206;

        public static final int TUIKitErrorQALNoShortConneAvailable = 2132017207;

        public static final int TUIKitErrorReqContentAttach = 2132017208;

        public static final int TUIKitErrorReqFailed = 2132017209;

        public static final int TUIKitErrorReqInvaidReq = 2132017210;

        public static final int TUIKitErrorReqInvalidCookie = 2132017211;

        public static final int TUIKitErrorReqInvalidSign = 2132017212;

        public static final int TUIKitErrorReqKickOff = 2132017213;

        public static final int TUIKitErrorReqNoNetOnReq = 2132017214;

        public static final int TUIKitErrorReqNoNetOnResp = 2132017215;

        public static final int TUIKitErrorReqOnverLoaded = 2132017216;

        public static final int TUIKitErrorReqServiceSuspend = 2132017217;

        public static final int TUIKitErrorRequestNoNetOnReq = 2132017218;

        public static final int TUIKitErrorRequestNoNetOnRsp = 2132017219;

        public static final int TUIKitErrorRequestOnverLoaded = 2132017220;

        public static final int TUIKitErrorSDKFriendShipInvalidProfileKey = 2132017221;

        public static final int TUIKitErrorSDKFriendshipFriendGroupEmpty = 2132017222;

        public static final int TUIKitErrorSDKFriendshipInvalidAddRemark = 2132017223;

        public static final int TUIKitErrorSDKFriendshipInvalidAddSource = 2132017224;

        public static final int TUIKitErrorSDKFriendshipInvalidAddWording = 2132017225;

        public static final int TUIKitErrorSDKGroupInvalidFaceURL = 2132017226;

        public static final int TUIKitErrorSDKGroupInvalidID = 2132017227;

        public static final int TUIKitErrorSDKGroupInvalidIntroduction = 2132017228;

        public static final int TUIKitErrorSDKGroupInvalidName = 2132017229;

        public static final int TUIKitErrorSDKGroupInvalidNameCard = 2132017230;

        public static final int TUIKitErrorSDKGroupInvalidNotification = 2132017231;

        public static final int TUIKitErrorSDKGroupInviteNoMember = 2132017232;

        public static final int TUIKitErrorSDKGroupInviteSuperDeny = 2132017233;

        public static final int TUIKitErrorSDKGroupJoinPrivateGroupDeny = 2132017234;

        public static final int TUIKitErrorSDKGroupMemberCountLimit = 2132017235;

        public static final int TUIKitErrorSDKGroupPinnedMessageCountLimit = 2132017236;

        public static final int TUIKitErrorSDKHadInit = 2132017237;

        public static final int TUIKitErrorSDKMsgKeyReqDifferRsp = 2132017238;

        public static final int TUIKitErrorSDKNetAllreadyConn = 2132017239;

        public static final int TUIKitErrorSDKNetAuthInvalid = 2132017240;

        public static final int TUIKitErrorSDKNetCompressFailed = 2132017241;

        public static final int TUIKitErrorSDKNetConnRefuse = 2132017242;

        public static final int TUIKitErrorSDKNetConnTimeout = 2132017243;

        public static final int TUIKitErrorSDKNetConnectReset = 2132017244;

        public static final int TUIKitErrorSDKNetDecodeFailed = 2132017245;

        public static final int TUIKitErrorSDKNetDisconnect = 2132017246;

        public static final int TUIKitErrorSDKNetEncodeFailed = 2132017247;

        public static final int TUIKitErrorSDKNetFreqLimit = 2132017248;

        public static final int TUIKitErrorSDKNetHostGetAddressFailed = 2132017249;

        public static final int TUIKitErrorSDKNetNetUnreach = 2132017250;

        public static final int TUIKitErrorSDKNetPKGSizeLimit = 2132017251;

        public static final int TUIKitErrorSDKNetRemainingTimeoutNoNetwork = 2132017252;

        public static final int TUIKitErrorSDKNetSOcketInvalid = 2132017253;

        public static final int TUIKitErrorSDKNetSocketNoBuff = 2132017254;

        public static final int TUIKitErrorSDKNetUncompressFaile = 2132017255;

        public static final int TUIKitErrorSDKNetWaitAckTimeoutNoNetwork = 2132017256;

        public static final int TUIKitErrorSDKNetWaitAckTimeut = 2132017257;

        public static final int TUIKitErrorSDKNetWaitInQueueTimeout = 2132017258;

        public static final int TUIKitErrorSDKNetWaitSendTimeout = 2132017259;

        public static final int TUIKitErrorSDKNetWaitSendTimeoutNoNetwork = 2132017260;

        public static final int TUIKitErrorSDKNotInit = 2132017261;

        public static final int TUIKitErrorSDKSVRSSOConnectLimit = 2132017262;

        public static final int TUIKitErrorSDKSVRSSOVCode = 2132017263;

        public static final int TUIKitErrorSDKWaitSendRemainingTimeout = 2132017264;

        public static final int TUIKitErrorSDKnetReqCountLimit = 2132017265;

        public static final int TUIKitErrorSVRA2DownInvalid = 2132017266;

        public static final int TUIKitErrorSVRA2UpInvalid = 2132017267;

        public static final int TUIKitErrorSVRAccountAdminRequired = 2132017268;

        public static final int TUIKitErrorSVRAccountBlackList = 2132017269;

        public static final int TUIKitErrorSVRAccountCountLimit = 2132017270;

        public static final int TUIKitErrorSVRAccountFreqLimit = 2132017271;

        public static final int TUIKitErrorSVRAccountInternalError = 2132017272;

        public static final int TUIKitErrorSVRAccountInternalTimeout = 2132017273;

        public static final int TUIKitErrorSVRAccountInvalidCount = 2132017274;

        public static final int TUIKitErrorSVRAccountInvalidUserSig = 2132017275;

        public static final int TUIKitErrorSVRAccountLowSDKVersion = 2132017276;

        public static final int TUIKitErrorSVRAccountNotFound = 2132017277;

        public static final int TUIKitErrorSVRAccountSecRstr = 2132017278;

        public static final int TUIKitErrorSVRAccountUserSigCheckFailed = 2132017279;

        public static final int TUIKitErrorSVRAccountUserSigEmpty = 2132017280;

        public static final int TUIKitErrorSVRAccountUserSigExpired = 2132017281;

        public static final int TUIKitErrorSVRAccountUserSigMismatchId = 2132017282;

        public static final int TUIKitErrorSVRAccountUserSigMismatchPublicKey = 2132017283;

        public static final int TUIKitErrorSVRAccountUserSigMismatchSdkAppid = 2132017284;

        public static final int TUIKitErrorSVRAccountUserSigPublicKeyNotFound = 2132017285;

        public static final int TUIKitErrorSVRAccountUserSigSdkAppidNotFount = 2132017286;

        public static final int TUIKitErrorSVRCommomReqJsonParseFailed = 2132017287;

        public static final int TUIKitErrorSVRCommonBodySizeLimit = 2132017288;

        public static final int TUIKitErrorSVRCommonExchangeAccountTimeout = 2132017289;

        public static final int TUIKitErrorSVRCommonIDNotAdmin = 2132017290;

        public static final int TUIKitErrorSVRCommonInvalidAccount = 2132017291;

        public static final int TUIKitErrorSVRCommonInvalidHttpUrl = 2132017292;

        public static final int TUIKitErrorSVRCommonInvalidIdFormat = 2132017293;

        public static final int TUIKitErrorSVRCommonInvalidRes = 2132017294;

        public static final int TUIKitErrorSVRCommonInvalidSdkappid = 2132017295;

        public static final int TUIKitErrorSVRCommonInvalidService = 2132017296;

        public static final int TUIKitErrorSVRCommonReqForbidden = 2132017297;

        public static final int TUIKitErrorSVRCommonReqFreqLimit = 2132017298;

        public static final int TUIKitErrorSVRCommonRequestTimeout = 2132017299;

        public static final int TUIKitErrorSVRCommonRestFreqLimit = 2132017300;

        public static final int TUIKitErrorSVRCommonRspJsonParseFailed = 2132017301;

        public static final int TUIKitErrorSVRCommonSDkappidForbidden = 2132017302;

        public static final int TUIKitErrorSVRCommonSdkappidFreqLimit = 2132017303;

        public static final int TUIKitErrorSVRCommonSdkappidMiss = 2132017304;

        public static final int TUIKitErrorSVRCommonSensitiveText = 2132017305;

        public static final int TUIKitErrorSVRFriendshipAccountNotFound = 2132017306;

        public static final int TUIKitErrorSVRFriendshipAddFriendDeny = 2132017307;

        public static final int TUIKitErrorSVRFriendshipAddFriendSecRstr = 2132017308;

        public static final int TUIKitErrorSVRFriendshipAdminRequired = 2132017309;

        public static final int TUIKitErrorSVRFriendshipAllowTypeDenyAny = 2132017310;

        public static final int TUIKitErrorSVRFriendshipAllowTypeNeedConfirm = 2132017311;

        public static final int TUIKitErrorSVRFriendshipAlreadyFriends = 2132017312;

        public static final int TUIKitErrorSVRFriendshipBlacklistLimit = 2132017313;

        public static final int TUIKitErrorSVRFriendshipDelFriendSecRstr = 2132017314;

        public static final int TUIKitErrorSVRFriendshipGroupCountLimit = 2132017315;

        public static final int TUIKitErrorSVRFriendshipInPeerBlackList = 2132017316;

        public static final int TUIKitErrorSVRFriendshipInSelfBlacklist = 2132017317;

        public static final int TUIKitErrorSVRFriendshipInvalidParameters = 2132017318;

        public static final int TUIKitErrorSVRFriendshipInvalidSdkAppid = 2132017319;

        public static final int TUIKitErrorSVRFriendshipNetTimeout = 2132017320;

        public static final int TUIKitErrorSVRFriendshipPeerFriendLimit = 2132017321;

        public static final int TUIKitErrorSVRFriendshipPendencyLimit = 2132017322;

        public static final int TUIKitErrorSVRFriendshipPendencyNotFound = 2132017323;

        public static final int TUIKitErrorSVRFriendshipSensitiveText = 2132017324;

        public static final int TUIKitErrorSVRFriendshipWriteConflict = 2132017325;

        public static final int TUIKitErrorSVRGroupAccountCountLimit = 2132017326;

        public static final int TUIKitErrorSVRGroupAccountNotFound = 2132017327;

        public static final int TUIKitErrorSVRGroupAllreadyMember = 2132017328;

        public static final int TUIKitErrorSVRGroupApiNameError = 2132017329;

        public static final int TUIKitErrorSVRGroupAvchatRoomCountLimit = 2132017330;

        public static final int TUIKitErrorSVRGroupCountLimit = 2132017331;

        public static final int TUIKitErrorSVRGroupFullMemberCount = 2132017332;

        public static final int TUIKitErrorSVRGroupGroupIdInUse = 2132017333;

        public static final int TUIKitErrorSVRGroupGroupIdUserdForSuper = 2132017334;

        public static final int TUIKitErrorSVRGroupInvalidGroupId = 2132017335;

        public static final int TUIKitErrorSVRGroupInvalidId = 2132017336;

        public static final int TUIKitErrorSVRGroupInvalidReq = 2132017337;

        public static final int TUIKitErrorSVRGroupJsonParseFailed = 2132017338;

        public static final int TUIKitErrorSVRGroupMemberCountLimit = 2132017339;

        public static final int TUIKitErrorSVRGroupNotAllowRemoveMsg = 2132017340;

        public static final int TUIKitErrorSVRGroupNotAllowRevokeMsg = 2132017341;

        public static final int TUIKitErrorSVRGroupNotFound = 2132017342;

        public static final int TUIKitErrorSVRGroupPermissionDeny = 2132017343;

        public static final int TUIKitErrorSVRGroupRejectFromThirdParty = 2132017344;

        public static final int TUIKitErrorSVRGroupRemoveMsgDeny = 2132017345;

        public static final int TUIKitErrorSVRGroupReqAllreadyBeenProcessed = 2132017346;

        public static final int TUIKitErrorSVRGroupRevokeMsgDeny = 2132017347;

        public static final int TUIKitErrorSVRGroupRevokeMsgNotFound = 2132017348;

        public static final int TUIKitErrorSVRGroupRevokeMsgTimeLimit = 2132017349;

        public static final int TUIKitErrorSVRGroupRspSizeLimit = 2132017350;

        public static final int TUIKitErrorSVRGroupSDkAppidDeny = 2132017351;

        public static final int TUIKitErrorSVRGroupSendMsgFreqLimit = 2132017352;

        public static final int TUIKitErrorSVRGroupShutDeny = 2132017353;

        public static final int TUIKitErrorSVRGroupSuperNotAllowQuit = 2132017354;

        public static final int TUIKitErrorSVRInitCoreFail = 2132017355;

        public static final int TUIKitErrorSVRMsgBodyNotArray = 2132017356;

        public static final int TUIKitErrorSVRMsgBodySizeLimit = 2132017357;

        public static final int TUIKitErrorSVRMsgBothNotFriend = 2132017358;

        public static final int TUIKitErrorSVRMsgDelRambleInternalError = 2132017359;

        public static final int TUIKitErrorSVRMsgInPeerBlackList = 2132017360;

        public static final int TUIKitErrorSVRMsgInternalAuthFailed = 2132017361;

        public static final int TUIKitErrorSVRMsgInvalidId = 2132017362;

        public static final int TUIKitErrorSVRMsgInvalidJsonBodyFormat = 2132017363;

        public static final int TUIKitErrorSVRMsgInvalidJsonFormat = 2132017364;

        public static final int TUIKitErrorSVRMsgInvalidRand = 2132017365;

        public static final int TUIKitErrorSVRMsgInvalidSyncOtherMachine = 2132017366;

        public static final int TUIKitErrorSVRMsgInvalidTimestamp = 2132017367;

        public static final int TUIKitErrorSVRMsgInvalidToAccount = 2132017368;

        public static final int TUIKitErrorSVRMsgJsonParseFailed = 2132017369;

        public static final int TUIKitErrorSVRMsgNetError = 2132017370;

        public static final int TUIKitErrorSVRMsgNotPeerFriend = 2132017371;

        public static final int TUIKitErrorSVRMsgPkgParseFailed = 2132017372;

        public static final int TUIKitErrorSVRMsgPushDeny = 2132017373;

        public static final int TUIKitErrorSVRMsgRevokeTimeLimit = 2132017374;

        public static final int TUIKitErrorSVRMsgShutupDeny = 2132017375;

        public static final int TUIKitErrorSVRMsgTimeLimit = 2132017376;

        public static final int TUIKitErrorSVRMsgToAccountCountLimit = 2132017377;

        public static final int TUIKitErrorSVRMsgToAccountNotFound = 2132017378;

        public static final int TUIKitErrorSVRNoSuccessResult = 2132017379;

        public static final int TUIKitErrorSVRProfileAccountMiss = 2132017380;

        public static final int TUIKitErrorSVRProfileAccountNotFound = 2132017381;

        public static final int TUIKitErrorSVRProfileAdminRequired = 2132017382;

        public static final int TUIKitErrorSVRProfileInternalError = 2132017383;

        public static final int TUIKitErrorSVRProfileInvalidParameters = 2132017384;

        public static final int TUIKitErrorSVRProfileInvalidValueFormat = 2132017385;

        public static final int TUIKitErrorSVRProfileReadWritePermissionRequired = 2132017386;

        public static final int TUIKitErrorSVRProfileSensitiveText = 2132017387;

        public static final int TUIKitErrorSVRProfileSizeLimit = 2132017388;

        public static final int TUIKitErrorSVRProfileTagNotFound = 2132017389;

        public static final int TUIKitErrorSVRProfileValueError = 2132017390;

        public static final int TUIKitErrorSVRRequestTimeout = 2132017391;

        public static final int TUIKitErrorSVRResAccessDeny = 2132017392;

        public static final int TUIKitErrorSVRResInvalidFileMd5 = 2132017393;

        public static final int TUIKitErrorSVRResInvalidParameters = 2132017394;

        public static final int TUIKitErrorSVRResInvalidPartMd5 = 2132017395;

        public static final int TUIKitErrorSVRResNotFound = 2132017396;

        public static final int TUIKitErrorSVRResReadFailed = 2132017397;

        public static final int TUIKitErrorSVRResSendCancel = 2132017398;

        public static final int TUIKitErrorSVRResSizeLimit = 2132017399;

        public static final int TUIKitErrorSVRResTransferTimeout = 2132017400;

        public static final int TUIKitErrorSVRSSOAppidBlackList = 2132017401;

        public static final int TUIKitErrorSVRSSOAppidWithoutUsing = 2132017402;

        public static final int TUIKitErrorSVRSSOClientClose = 2132017403;

        public static final int TUIKitErrorSVRSSOCmdBlackList = 2132017404;

        public static final int TUIKitErrorSVRSSOCookieInvalid = 2132017405;

        public static final int TUIKitErrorSVRSSOD2Expired = 2132017406;

        public static final int TUIKitErrorSVRSSOD2KeyWrong = 2132017407;

        public static final int TUIKitErrorSVRSSODisconnect = 2132017408;

        public static final int TUIKitErrorSVRSSODownTips = 2132017409;

        public static final int TUIKitErrorSVRSSOEmpeyKey = 2132017410;

        public static final int TUIKitErrorSVRSSOFreqLimit = 2132017411;

        public static final int TUIKitErrorSVRSSOIdentifierInvalid = 2132017412;

        public static final int TUIKitErrorSVRSSOMSFSDKQuit = 2132017413;

        public static final int TUIKitErrorSVRSSONoImeiAndA2 = 2132017414;

        public static final int TUIKitErrorSVRSSOOverload = 2132017415;

        public static final int TUIKitErrorSVRSSOPacketWrong = 2132017416;

        public static final int TUIKitErrorSVRSSOPrepaidArrears = 2132017417;

        public static final int TUIKitErrorSVRSSOUinInvalid = 2132017418;

        public static final int TUIKitErrorSVRSSOUnsupport = 2132017419;

        public static final int TUIKitErrorSVRSSOVCodeTimeout = 2132017420;

        public static final int TUIKitErrorSVRToUserInvalid = 2132017421;

        public static final int TUIKitErrorSVRmsgLongPollingCountLimit = 2132017422;

        public static final int TUIKitErrorSerializeReqFaild = 2132017423;

        public static final int TUIKitErrorServiceNotReady = 2132017424;

        public static final int TUIKitErrorTLSDecrypt = 2132017425;

        public static final int TUIKitErrorTLSSDKInit = 2132017426;

        public static final int TUIKitErrorTLSSDKNotInitialized = 2132017427;

        public static final int TUIKitErrorTLSSDKRequest = 2132017428;

        public static final int TUIKitErrorTLSSDKRequestTimeout = 2132017429;

        public static final int TUIKitErrorTLSSDKTRANSPackageFormat = 2132017430;

        public static final int TUIKitErrorTLSSDKUninit = 2132017431;

        public static final int TUIKitErrorTLSSDKUserNotFound = 2132017432;

        public static final int TUIKitErrorTinyIdEmpty = 2132017433;

        public static final int TUIKitErrorUnsupporInterface = 2132017434;

        public static final int TUIKitErrorUnsupporInterfaceSuffix = 2132017435;

        public static final int TUIKitErrorUserCanceled = 2132017436;

        public static final int TUIKitErrorUserSigExpired = 2132017437;

        public static final int TUIKitErrorWifiNeedAuth = 2132017438;

        public static final int TUIKitSDKMsgBodySizeLimit = 2132017439;

        public static final int TUIkitErrorRevokeTimeLimitExceed = 2132017440;

        public static final int TUIkitErrorSVRAccountINvalidParameters = 2132017441;

        public static final int TUIkitErrorSVRFriendshipCountLimit = 2132017442;

        public static final int TUIkitErrorSVRGroupFreqLimit = 2132017443;

        public static final int TUIkitErrorSVRMsgInvalidMsgLifeTime = 2132017444;

        public static final int TUIkitErrorSVRMsgNotSelfFriend = 2132017445;

        public static final int abc_action_bar_home_description = 2132017447;

        public static final int abc_action_bar_up_description = 2132017448;

        public static final int abc_action_menu_overflow_description = 2132017449;

        public static final int abc_action_mode_done = 2132017450;

        public static final int abc_activity_chooser_view_see_all = 2132017451;

        public static final int abc_activitychooserview_choose_application = 2132017452;

        public static final int abc_capital_off = 2132017453;

        public static final int abc_capital_on = 2132017454;

        public static final int abc_menu_alt_shortcut_label = 2132017455;

        public static final int abc_menu_ctrl_shortcut_label = 2132017456;

        public static final int abc_menu_delete_shortcut_label = 2132017457;

        public static final int abc_menu_enter_shortcut_label = 2132017458;

        public static final int abc_menu_function_shortcut_label = 2132017459;

        public static final int abc_menu_meta_shortcut_label = 2132017460;

        public static final int abc_menu_shift_shortcut_label = 2132017461;

        public static final int abc_menu_space_shortcut_label = 2132017462;

        public static final int abc_menu_sym_shortcut_label = 2132017463;

        public static final int abc_prepend_shortcut_label = 2132017464;

        public static final int abc_search_hint = 2132017465;

        public static final int abc_searchview_description_clear = 2132017466;

        public static final int abc_searchview_description_query = 2132017467;

        public static final int abc_searchview_description_search = 2132017468;

        public static final int abc_searchview_description_submit = 2132017469;

        public static final int abc_searchview_description_voice = 2132017470;

        public static final int abc_shareactionprovider_share_with = 2132017471;

        public static final int abc_shareactionprovider_share_with_application = 2132017472;

        public static final int abc_toolbar_collapse_description = 2132017473;

        public static final int androidx_startup = 2132017538;

        public static final int app_name = 2132017544;

        public static final int appbar_scrolling_view_behavior = 2132017547;

        public static final int bottom_sheet_behavior = 2132017670;

        public static final int bottomsheet_action_expand_halfway = 2132017673;

        public static final int cancel = 2132017724;

        public static final int character_counter_content_description = 2132017770;

        public static final int character_counter_overflowed_content_description = 2132017771;

        public static final int character_counter_pattern = 2132017772;

        public static final int clear_text_end_icon_content_description = 2132017793;

        public static final int core_float_permission_hint = 2132017979;

        public static final int core_permission_dialog_positive_setting_text = 2132017980;

        public static final int core_permission_dialog_title = 2132017981;

        public static final int date_day_short = 2132018137;

        public static final int date_hour_short = 2132018138;

        public static final int date_minute_short = 2132018139;

        public static final int date_month_short = 2132018140;

        public static final int date_second_short = 2132018142;

        public static final int date_year_short = 2132018143;

        public static final int date_yesterday = 2132018144;

        public static final int default_notification_channel_name = 2132018152;

        public static final int error_icon_content_description = 2132018334;

        public static final int exo_download_completed = 2132018384;

        public static final int exo_download_description = 2132018385;

        public static final int exo_download_downloading = 2132018386;

        public static final int exo_download_failed = 2132018387;

        public static final int exo_download_notification_channel_name = 2132018388;

        public static final int exo_download_paused = 2132018389;

        public static final int exo_download_paused_for_network = 2132018390;

        public static final int exo_download_paused_for_wifi = 2132018391;

        public static final int exo_download_removing = 2132018392;

        public static final int exposed_dropdown_menu_content_description = 2132018421;

        public static final int fab_transformation_scrim_behavior = 2132018426;

        public static final int fab_transformation_sheet_behavior = 2132018427;

        public static final int hide_bottom_view_on_scroll_behavior = 2132018608;

        public static final int icon_content_description = 2132018658;

        public static final int install_before = 2132018677;

        public static final int item_view_role_description = 2132018695;

        public static final int low_version = 2132018808;

        public static final int material_clock_display_divider = 2132018871;

        public static final int material_clock_toggle_content_description = 2132018872;

        public static final int material_hour_selection = 2132018874;

        public static final int material_hour_suffix = 2132018875;

        public static final int material_minute_selection = 2132018876;

        public static final int material_minute_suffix = 2132018877;

        public static final int material_slider_range_end = 2132018883;

        public static final int material_slider_range_start = 2132018884;

        public static final int material_timepicker_am = 2132018886;

        public static final int material_timepicker_clock_mode_description = 2132018887;

        public static final int material_timepicker_hour = 2132018888;

        public static final int material_timepicker_minute = 2132018889;

        public static final int material_timepicker_pm = 2132018890;

        public static final int material_timepicker_select_time = 2132018891;

        public static final int material_timepicker_text_input_mode_description = 2132018892;

        public static final int mtrl_badge_numberless_content_description = 2132018973;

        public static final int mtrl_chip_close_icon_content_description = 2132018985;

        public static final int mtrl_exceed_max_badge_number_content_description = 2132018986;

        public static final int mtrl_exceed_max_badge_number_suffix = 2132018987;

        public static final int mtrl_picker_a11y_next_month = 2132018988;

        public static final int mtrl_picker_a11y_prev_month = 2132018989;

        public static final int mtrl_picker_announce_current_selection = 2132018991;

        public static final int mtrl_picker_cancel = 2132018993;

        public static final int mtrl_picker_confirm = 2132018994;

        public static final int mtrl_picker_date_header_selected = 2132018995;

        public static final int mtrl_picker_date_header_title = 2132018996;

        public static final int mtrl_picker_date_header_unselected = 2132018997;

        public static final int mtrl_picker_day_of_week_column_header = 2132018998;

        public static final int mtrl_picker_invalid_format = 2132019000;

        public static final int mtrl_picker_invalid_format_example = 2132019001;

        public static final int mtrl_picker_invalid_format_use = 2132019002;

        public static final int mtrl_picker_invalid_range = 2132019003;

        public static final int mtrl_picker_navigate_to_year_description = 2132019005;

        public static final int mtrl_picker_out_of_range = 2132019006;

        public static final int mtrl_picker_range_header_only_end_selected = 2132019007;

        public static final int mtrl_picker_range_header_only_start_selected = 2132019008;

        public static final int mtrl_picker_range_header_selected = 2132019009;

        public static final int mtrl_picker_range_header_title = 2132019010;

        public static final int mtrl_picker_range_header_unselected = 2132019011;

        public static final int mtrl_picker_save = 2132019012;

        public static final int mtrl_picker_text_input_date_hint = 2132019014;

        public static final int mtrl_picker_text_input_date_range_end_hint = 2132019015;

        public static final int mtrl_picker_text_input_date_range_start_hint = 2132019016;

        public static final int mtrl_picker_text_input_day_abbr = 2132019017;

        public static final int mtrl_picker_text_input_month_abbr = 2132019018;

        public static final int mtrl_picker_text_input_year_abbr = 2132019019;

        public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132019021;

        public static final int mtrl_picker_toggle_to_day_selection = 2132019022;

        public static final int mtrl_picker_toggle_to_text_input_mode = 2132019023;

        public static final int mtrl_picker_toggle_to_year_selection = 2132019024;

        public static final int open_file_tips = 2132019130;

        public static final int password_toggle_content_description = 2132019154;

        public static final int path_password_eye = 2132019155;

        public static final int path_password_eye_mask_strike_through = 2132019156;

        public static final int path_password_eye_mask_visible = 2132019157;

        public static final int path_password_strike_through = 2132019158;

        public static final int pause_button_content_description = 2132019159;

        public static final int play_button_content_description = 2132019329;

        public static final int search_menu_title = 2132019580;

        public static final int shipped_ffmpeg_version = 2132019651;

        public static final int skip_to_next_item_button_content_description = 2132019662;

        public static final int skip_to_previous_item_button_content_description = 2132019663;

        public static final int status_bar_notification_info_overflow = 2132019762;

        public static final int sure = 2132019808;

        public static final int you_app = 2132020537;

        private string() {
        }
    }
}
