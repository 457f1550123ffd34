package com.sysato.taurus;

/**
 * Maps each string resource name to its integer resource id, for lookups such as
 * getString(R.string.TUIKitErrorNotLogin). The values follow Android's 0xPPTTEEEE layout: the high
 * byte is the package, the next byte is the resource type, and the low 16 bits are the entry
 * index. For example, 2132017152 is 0x7F140000, which is package 0x7F, type 0x14 and entry 0.
 * Every field is a static final int compile-time constant, so Java copies the number into each
 * class that reads it. If a value changes here, any class compiled against the old value keeps the
 * stale id until that class is rebuilt too. The Android build tools regenerate this class from the
 * string resources, so hand edits do not survive a rebuild. A field name must match its resource
 * name exactly, including the odd spellings, or callers stop compiling against it.
 */
public final class R$string
{
  /**
   * Ids run without gaps from 2132017152 to 2132017405, 254 entries, in plain character-code order
   * of the names. Upper case sorts before lower case, so "TUIKitERROR" ('R' is 0x52) comes before
   * every "TUIKitError" ('r' is 0x72). That is why this field gets entry 1 and not a later one. A
   * renamed or added resource shifts the ids of every name that sorts after it.
   */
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

  /**
   * "ReqServiceSuspend" (217) sorts before "RequestNoNetOnReq" (218) because 'S' (0x53) is lower
   * than 'u' (0x75). The two Req families interleave by character code, not by word.
   */
  public static final int TUIKitErrorRequestNoNetOnReq = 2132017218;

  public static final int TUIKitErrorRequestNoNetOnRsp = 2132017219;

  public static final int TUIKitErrorRequestOnverLoaded = 2132017220;

  /**
   * Capital 'S' in "FriendShip" sorts before lower-case 's' in "Friendship". So this name takes
   * 2132017221, one below the Friendship entries that follow it.
   */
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

  /**
   * The lower-case 'n' in "SDKnet" sorts after every capital letter. That puts this name after
   * "SDKWaitSend..." (2132017264), not beside the other "SDKNet" names at 2132017239 to
   * 2132017260.
   */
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

  /**
   * "Commom" sorts before "Common" because 'm' is lower than 'n'. So this name takes 2132017287,
   * ahead of the whole SVRCommon block.
   */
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

  /**
   * "SDk" sorts before "Sdk" because 'D' is lower than 'd'. So this name gets 2132017302, just
   * ahead of "SdkappidFreqLimit" at 2132017303.
   */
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

  /**
   * Though listed last, this field holds the lowest id, entry 0 of the range (0x7F140000).
   * "TUIKir" sorts before "TUIKit" because 'r' is lower than 't'. Moving this line in the file
   * changes nothing; only the name decides the id.
   */
  public static final int TUIKirErrorSVRFriendAccountNotFoundEx = 2132017152;
}
