/*
 * Holds int identifiers for string entries of the com.sysato.taurus package, collected as
 * constants in one final class that is never instantiated. There is no state or logic beyond these
 * numbers: a caller reads a field and passes the number to a string-resource lookup, and that
 * lookup, not this class, supplies the text. Every value follows the Android resource id layout:
 * 0x7f in the top byte, 0x14 in the next byte, and a 16-bit entry index below. The decimal
 * literals and the hex literals are two index ranges of that same scheme, so the 657 fields never
 * collide. Each field is a constant variable, so Java copies its value into every class that reads
 * it, and a changed number reaches only callers recompiled against it.
 */
package com.sysato.taurus;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated, and members are read statically as R$string.name. A '$' is legal in a Java
 * identifier, and here it makes the class's binary name com.sysato.taurus.R$string. That is the
 * same text Class.forName would take for a nested class string inside a class R, so a lookup by
 * that string resolves to this top-level class.
 */
public final class R$string
{
  /**
   * 2132017153 is 0x7f140001, so its entry index is 1. Across the decimal run each field is
   * exactly one above the field listed before it. For example, TUIKitErrorCrossThread, the fifth
   * listed, is 2132017157 = 0x7f140005. To turn any decimal value here into its index, subtract
   * 2132017152 (0x7f140000).
   */
  public static final int TUIKitERRORSDKNetResetByPeer = 2132017153;

  /**
   * The fields in this run are written as plain decimal int literals, while the later run uses
   * hex; both notations give the same int values. 2132017154 here is 0x7f140002, the next index
   * after the field above. Keeping one style or the other has no effect on what callers read.
   */
  public static final int TUIKitErrorAutoLoginNeedUserSig = 2132017154;

  public static final int TUIKitErrorBindFaildIsBinding = 2132017155;

  public static final int TUIKitErrorBindFaildRegTimeout = 2132017156;

  public static final int TUIKitErrorCrossThread = 2132017157;

  /**
   * 2132017158 - 2132017152 = 6, so this entry sits at index 0x0006. Values here are only
   * identifiers: callers compare them or pass them on, and nothing in this class orders, ranks or
   * groups errors by value.
   */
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

  /**
   * 2132017175 is index 23, or 0x7f140017. Every field name is one exact key. Two names that read
   * alike, such as the HTTP and IO failures near here, still hold separate ids, so choosing the
   * wrong name silently yields the other entry's text rather than a failure.
   */
  public static final int TUIKitErrorHTTPRequestFailed = 2132017175;

  public static final int TUIKitErrorIOOperateFaild = 2132017176;

  public static final int TUIKitErrorInProcess = 2132017177;

  public static final int TUIKitErrorInvalidConveration = 2132017178;

  public static final int TUIKitErrorInvalidIdentifier = 2132017179;

  public static final int TUIKitErrorInvalidJson = 2132017180;

  public static final int TUIKitErrorInvalidMsgElem = 2132017181;

  /**
   * 2132017182 is index 30 (0x1e). The whole decimal run fits in the low byte of the index, from
   * 0x00 to 0xfd. Any code that stored only that low byte would still tell these fields apart, but
   * it would collide with the hex run, whose indexes exceed 0xff.
   */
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

  /**
   * 2132017200 is index 48 (0x30), the first of six consecutive packet-failure entries, which run
   * from index 48 to 53. Their neighbours differ by one, so a mistyped constant still compiles to
   * a valid id of some other message.
   */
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

  /**
   * ReqNoNetOnReq here is 2132017214 (index 0x3e), and RequestNoNetOnReq further down is
   * 2132017218 (index 0x42). Callers that mean one must name it exactly, because the two never
   * share a value.
   */
  public static final int TUIKitErrorReqNoNetOnReq = 2132017214;

  public static final int TUIKitErrorReqNoNetOnResp = 2132017215;

  public static final int TUIKitErrorReqOnverLoaded = 2132017216;

  public static final int TUIKitErrorReqServiceSuspend = 2132017217;

  /**
   * 2132017218 - 2132017152 = 66 = 0x42. This and the next two Request… fields take indexes 0x42,
   * 0x43 and 0x44, directly after the Req… group that ends at 0x41.
   */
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

  /**
   * 2132017237 is index 85 (0x55), and TUIKitErrorSDKNotInit below is 2132017261, index 109
   * (0x6d). Opposite-sounding names therefore map to ids 24 apart, with no numeric relation that
   * code could rely on.
   */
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

  /**
   * 2132017253 is index 0x65. Each field is public static final int with a constant initializer,
   * so reading it involves no class initialization at run time; Java substitutes the number
   * directly at each use.
   */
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
   * 2132017265 is index 113 (0x71). The name begins with lowercase "SDKnet" where neighbours use
   * "SDKNet"; Java names are case-sensitive, so callers must match this exact spelling to compile.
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

  /**
   * 2132017275 is index 123 (0x7b). This is the start of a block of user-signature entries, which
   * runs through TUIKitErrorSVRAccountUserSigSdkAppidNotFount at 2132017286 (index 0x86). Each
   * holds its own id even where the names differ only in a suffix.
   */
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
   * 2132017287 is index 135 (0x87), and the following field is 0x88. "Commom" sorts before
   * "Common" because 'm' precedes 'n', which matches the listing order here.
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

  /**
   * 2132017300 - 2132017152 = 148, so this entry is index 0x94. No arithmetic between ids here
   * carries any meaning; the difference of two fields only reflects how many entries lie between
   * them.
   */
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

  /**
   * 2132017313 is index 161 (0xa1). Because the ids are ints with 0x7f in the top byte, every
   * value is positive and below Integer.MAX_VALUE (0x7fffffff). Signed comparisons and sorting of
   * these ids therefore behave the same as unsigned ones.
   */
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

  /**
   * 2132017325 is index 173 (0xad), the last friendship server entry. The group server entries
   * follow at 0xae.
   */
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

  /**
   * 2132017341 is index 189 (0xbd). The RemoveMsg and RevokeMsg entries around here are distinct
   * ids, so code that reports one case must pass the matching constant; the class offers no
   * mapping between them.
   */
  public static final int TUIKitErrorSVRGroupNotAllowRevokeMsg = 2132017341;

  public static final int TUIKitErrorSVRGroupNotFound = 2132017342;

  public static final int TUIKitErrorSVRGroupPermissionDeny = 2132017343;

  public static final int TUIKitErrorSVRGroupRejectFromThirdParty = 2132017344;

  public static final int TUIKitErrorSVRGroupRemoveMsgDeny = 2132017345;

  public static final int TUIKitErrorSVRGroupReqAllreadyBeenProcessed = 2132017346;

  public static final int TUIKitErrorSVRGroupRevokeMsgDeny = 2132017347;

  public static final int TUIKitErrorSVRGroupRevokeMsgNotFound = 2132017348;

  public static final int TUIKitErrorSVRGroupRevokeMsgTimeLimit = 2132017349;

  /**
   * 2132017350 is index 198 (0xc6). A decimal literal above 2147483647 would not compile as an
   * int, so every value in this run, topping out at 2132017405, keeps a margin of about fifteen
   * million below that ceiling.
   */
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

  /**
   * 2132017363 is index 211 (0xd3), and the next field, TUIKitErrorSVRMsgInvalidJsonFormat, is
   * 0xd4. The two names differ only by "Body"; the ids keep them apart.
   */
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

  /**
   * 2132017375 - 2132017152 = 223 = 0xdf. The message server entries span indexes 0xcc through
   * 0xe3, ending with TUIKitErrorSVRNoSuccessResult.
   */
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

  /**
   * 2132017392 is index 240 (0xf0), the first of the resource server entries, which run to index
   * 0xf8.
   */
  public static final int TUIKitErrorSVRResAccessDeny = 2132017392;

  public static final int TUIKitErrorSVRResInvalidFileMd5 = 2132017393;

  public static final int TUIKitErrorSVRResInvalidParameters = 2132017394;

  public static final int TUIKitErrorSVRResInvalidPartMd5 = 2132017395;

  public static final int TUIKitErrorSVRResNotFound = 2132017396;

  public static final int TUIKitErrorSVRResReadFailed = 2132017397;

  public static final int TUIKitErrorSVRResSendCancel = 2132017398;

  public static final int TUIKitErrorSVRResSizeLimit = 2132017399;

  /**
   * 2132017400 is index 248 (0xf8). The SSO entries below take the last five indexes of this run,
   * 0xf9 to 0xfd.
   */
  public static final int TUIKitErrorSVRResTransferTimeout = 2132017400;

  public static final int TUIKitErrorSVRSSOAppidBlackList = 2132017401;

  public static final int TUIKitErrorSVRSSOAppidWithoutUsing = 2132017402;

  public static final int TUIKitErrorSVRSSOClientClose = 2132017403;

  public static final int TUIKitErrorSVRSSOCmdBlackList = 2132017404;

  /**
   * 2132017405 - 2132017152 = 253 = 0xfd, the highest index in the decimal run.
   */
  public static final int TUIKitErrorSVRSSOCookieInvalid = 2132017405;

  /**
   * 2132017152 is 0x7f140000, index 0, the lowest value in the class. It appears after the highest
   * decimal entry, but its name still sorts first, because "TUIKir" precedes "TUIKit" ('r' is 0x72
   * and 't' is 0x74). In the same way, TUIKitERRORSDKNetResetByPeer precedes the "TUIKitError…"
   * names because uppercase 'R' sorts before lowercase 'r', and it holds index 1.
   */
  public static final int TUIKirErrorSVRFriendAccountNotFoundEx = 2132017152;

    /**
     * 0x7f140bb0 is 2132020144, index 2992, where the hex run begins. No constant in this class
     * takes an index from 0x00fe through 0x0baf, which is 2738 unused slots between the two runs.
     * From here every field is exactly one above the field listed before it, through to the last.
     */
    public static final int tv_arrived_level=0x7f140bb0;

    public static final int tv_auto_open=0x7f140bb1;

    public static final int tv_auto_open_time=0x7f140bb2;

    public static final int tv_begin_now=0x7f140bb3;

    public static final int tv_begin_pair=0x7f140bb4;

    public static final int tv_begin_your_sysato=0x7f140bb5;

    public static final int tv_bind_fat_success=0x7f140bb6;

    public static final int tv_bind_phone=0x7f140bb7;

    public static final int tv_binding_status=0x7f140bb8;

    public static final int tv_bluetooth_connect_name=0x7f140bb9;

    public static final int tv_bluetooth_speaker=0x7f140bba;

    public static final int tv_can_be_search_ways=0x7f140bbb;

    public static final int tv_cancel_fav=0x7f140bbc;

    public static final int tv_check_is_sensor_blocked=0x7f140bbd;

    public static final int tv_check_light=0x7f140bbe;

    public static final int tv_check_light_is_bright_or_not=0x7f140bbf;

    /**
     * 0x7f140bc0 is index 3008. Adjacent checking entries such as tv_checking and
     * tv_checking_virgo_version hold consecutive ids, 0xbc0 and 0xbc1, but each is a separate
     * entry rather than a variant of the other.
     */
    public static final int tv_checking=0x7f140bc0;

    public static final int tv_checking_virgo_version=0x7f140bc1;

    public static final int tv_click_to_change_version=0x7f140bc2;

    public static final int tv_close_time=0x7f140bc3;

    public static final int tv_close_wireless_success=0x7f140bc4;

    public static final int tv_come_on=0x7f140bc5;

    public static final int tv_connect_virgo_channel=0x7f140bc6;

    public static final int tv_contact_service=0x7f140bc7;

    public static final int tv_content=0x7f140bc8;

    public static final int tv_content_protocol_failed=0x7f140bc9;

    public static final int tv_continue_modify=0x7f140bca;

    public static final int tv_course_followed_num=0x7f140bcb;

    public static final int tv_course_light_effect=0x7f140bcc;

    public static final int tv_creating_tips=0x7f140bcd;

    public static final int tv_current_level=0x7f140bce;

    public static final int tv_current_login=0x7f140bcf;

    public static final int tv_current_virgo_send_command=0x7f140bd0;

    public static final int tv_dance_jump_tool=0x7f140bd1;

    public static final int tv_day=0x7f140bd2;

    public static final int tv_default=0x7f140bd3;

    public static final int tv_delete=0x7f140bd4;

    public static final int tv_disagree_exit=0x7f140bd5;

    public static final int tv_drop_rights=0x7f140bd6;

    public static final int tv_energy=0x7f140bd7;

    public static final int tv_energy_content=0x7f140bd8;

    public static final int tv_eq_gq=0x7f140bd9;

    public static final int tv_eq_kq=0x7f140bda;

    public static final int tv_eq_tip=0x7f140bdb;

    public static final int tv_excellent=0x7f140bdc;

    public static final int tv_fat_record_saved=0x7f140bdd;

    public static final int tv_find_virgo_version=0x7f140bde;

    public static final int tv_finish_course_days=0x7f140bdf;

    public static final int tv_finish_course_left_days=0x7f140be0;

    public static final int tv_finish_first_course=0x7f140be1;

    public static final int tv_finish_to_begin=0x7f140be2;

    public static final int tv_finished_first_course=0x7f140be3;

    /**
     * At 0x7f140be4, this field sits between tv_finished_first_course (0xbe3) and tv_focus_model
     * (0xbe5). Its id follows its position in the list, not the alphabetical place of its name, so
     * an id here cannot be predicted from the name alone.
     */
    public static final int tv_sysato_dynamics=0x7f140be4;

    public static final int tv_focus_model=0x7f140be5;

    public static final int tv_free_sport_model=0x7f140be6;

    public static final int tv_free_sport_model_closed=0x7f140be7;

    public static final int tv_free_sport_model_introduce=0x7f140be8;

    public static final int tv_free_sport_model_opened=0x7f140be9;

    public static final int tv_get_guide_wechat=0x7f140bea;

    public static final int tv_get_medal_progress=0x7f140beb;

    public static final int tv_get_one_medal=0x7f140bec;

    public static final int tv_get_one_new_medal=0x7f140bed;

    public static final int tv_get_protocol_failed=0x7f140bee;

    public static final int tv_go_and_see=0x7f140bef;

    public static final int tv_go_receive=0x7f140bf0;

    public static final int tv_go_see=0x7f140bf1;

    public static final int tv_go_wechat_get=0x7f140bf2;

    public static final int tv_great=0x7f140bf3;

    public static final int tv_health_guide_exp=0x7f140bf4;

    public static final int tv_home_recommend=0x7f140bf5;

    public static final int tv_if_env_bright_and_env_clean=0x7f140bf6;

    public static final int tv_if_it_is_still_can_not_work_please_contact_service=0x7f140bf7;

    public static final int tv_input_count_tips=0x7f140bf8;

    public static final int tv_invite_tips1=0x7f140bf9;

    public static final int tv_invite_tips2=0x7f140bfa;

    public static final int tv_join_get_medal=0x7f140bfb;

    public static final int tv_jump_to_flutter=0x7f140bfc;

    public static final int tv_keep_level_exp=0x7f140bfd;

    public static final int tv_left_add_count=0x7f140bfe;

    public static final int tv_legal_document=0x7f140bff;

    public static final int tv_level_exp=0x7f140c00;

    public static final int tv_level_tip_vip_overdue=0x7f140c01;

    public static final int tv_level_unlock=0x7f140c02;

    public static final int tv_light_effect=0x7f140c03;

    public static final int tv_light_effect_theme=0x7f140c04;

    public static final int tv_load_success=0x7f140c05;

    public static final int tv_main_account=0x7f140c06;

    public static final int tv_marching_for_you=0x7f140c07;

    public static final int tv_matching_tips=0x7f140c08;

    public static final int tv_max_level=0x7f140c09;

    public static final int tv_minute=0x7f140c0a;

    public static final int tv_mobile_screen_cloes=0x7f140c0b;

    public static final int tv_mobile_screen_closed=0x7f140c0c;

    public static final int tv_mobile_screen_error=0x7f140c0d;

    public static final int tv_mobile_screen_loading=0x7f140c0e;

    /**
     * The mobile_screen entries take 0xc0b through 0xc10 (indexes 3083 to 3088).
     * tv_mobile_screen_cloes and tv_mobile_screen_closed are two different constants with ids one
     * apart, and both must keep their exact spellings for callers to compile.
     */
    public static final int tv_mobile_screen_open=0x7f140c0f;

    public static final int tv_mobile_screen_wifi_tips=0x7f140c10;

    public static final int tv_mobile_tips1=0x7f140c11;

    public static final int tv_mobile_tips2=0x7f140c12;

    public static final int tv_mock_test_tips1=0x7f140c13;

    public static final int tv_mock_test_tips2=0x7f140c14;

    public static final int tv_mock_test_tool=0x7f140c15;

    public static final int tv_my_health_guide_see_detail=0x7f140c16;

    public static final int tv_my_level=0x7f140c17;

    public static final int tv_need_energy=0x7f140c18;

    public static final int tv_no_family_devices_tips=0x7f140c19;

    public static final int tv_no_like_user=0x7f140c1a;

    public static final int tv_no_more_reply=0x7f140c1b;

    public static final int tv_no_search_user=0x7f140c1c;

    public static final int tv_no_self_plan=0x7f140c1d;

    /**
     * tv_num_1, tv_num_2 and tv_num_3 hold 0xc1e, 0xc1f and 0xc20. Code that reaches tv_num_2 by
     * adding 1 to tv_num_1 would depend on this exact numbering and break silently if an entry
     * were inserted between them.
     */
    public static final int tv_num_1=0x7f140c1e;

    public static final int tv_num_2=0x7f140c1f;

    public static final int tv_num_3=0x7f140c20;

    public static final int tv_office_at_you=0x7f140c21;

    public static final int tv_open_time=0x7f140c22;

    public static final int tv_open_wireless_err=0x7f140c23;

    public static final int tv_open_wireless_success=0x7f140c24;

    public static final int tv_opened=0x7f140c25;

    public static final int tv_overdue_time=0x7f140c26;

    public static final int tv_par_err=0x7f140c27;

    public static final int tv_personal_health_guide=0x7f140c28;

    public static final int tv_personal_health_plan=0x7f140c29;

    public static final int tv_phone_is_bind=0x7f140c2a;

    public static final int tv_phone_num=0x7f140c2b;

    public static final int tv_phone_num_400=0x7f140c2c;

    public static final int tv_plan_name=0x7f140c2d;

    public static final int tv_please_enter_router_address=0x7f140c2e;

    public static final int tv_please_keep_sensor_env_clean=0x7f140c2f;

    public static final int tv_plus=0x7f140c30;

    public static final int tv_recover_failed=0x7f140c31;

    public static final int tv_reset_virgo_network=0x7f140c32;

    public static final int tv_retry=0x7f140c33;

    public static final int tv_right=0x7f140c34;

    public static final int tv_route=0x7f140c35;

    public static final int tv_route_address=0x7f140c36;

    public static final int tv_route_key=0x7f140c37;

    /**
     * 0x7f140c38 is index 3128. The route entries, address through value, hold 0xc36 to 0xc39 in
     * that order, each usable on its own.
     */
    public static final int tv_route_request_code=0x7f140c38;

    public static final int tv_route_value=0x7f140c39;

    public static final int tv_router_test_tool=0x7f140c3a;

    public static final int tv_scan_virgo_add_wechat=0x7f140c3b;

    public static final int tv_scan_virgo_show_list=0x7f140c3c;

    public static final int tv_search_parts=0x7f140c3d;

    public static final int tv_searching=0x7f140c3e;

    public static final int tv_see_by_my_fat_device=0x7f140c3f;

    public static final int tv_send=0x7f140c40;

    public static final int tv_sensor_blocked=0x7f140c41;

    public static final int tv_sensor_low_light=0x7f140c42;

    public static final int tv_sensor_unavailable=0x7f140c43;

    public static final int tv_server_environment=0x7f140c44;

    public static final int tv_set_time=0x7f140c45;

    public static final int tv_show_jank_toast=0x7f140c46;

    public static final int tv_sign_up=0x7f140c47;

    public static final int tv_skip=0x7f140c48;

    public static final int tv_speaker_light_effect=0x7f140c49;

    public static final int tv_stand_on_fat=0x7f140c4a;

    public static final int tv_suggest_course_to_begin=0x7f140c4b;

    public static final int tv_support_ai=0x7f140c4c;

    public static final int tv_support_course=0x7f140c4d;

    public static final int tv_support_energy_value=0x7f140c4e;

    public static final int tv_support_normal_train=0x7f140c4f;

    public static final int tv_system_light_effect=0x7f140c50;

    public static final int tv_taurus_design_demo=0x7f140c51;

    public static final int tv_thanks_for_like=0x7f140c52;

    public static final int tv_tip_choose_account=0x7f140c53;

    public static final int tv_tip_drop_member_rights=0x7f140c54;

    public static final int tv_tip_first_add_fav=0x7f140c55;

    public static final int tv_tip_long_press=0x7f140c56;

    public static final int tv_tips_exit_room1=0x7f140c57;

    public static final int tv_tips_exit_room2=0x7f140c58;

    /**
     * The four tv_tips_exit_room entries run from 0xc57 to 0xc5a. The numeric suffixes in the
     * names match their order but carry no meaning for the ids beyond that.
     */
    public static final int tv_tips_exit_room3=0x7f140c59;

    public static final int tv_tips_exit_room4=0x7f140c5a;

    public static final int tv_title_benefit_exp=0x7f140c5b;

    public static final int tv_title_change_phone_confirm=0x7f140c5c;

    public static final int tv_title_energy=0x7f140c5d;

    public static final int tv_title_eq=0x7f140c5e;

    public static final int tv_title_get_one_medal=0x7f140c5f;

    public static final int tv_title_learn_model=0x7f140c60;

    public static final int tv_train_duration=0x7f140c61;

    public static final int tv_un_open=0x7f140c62;

    public static final int tv_unclaimed_weight=0x7f140c63;

    public static final int tv_up_level_exp=0x7f140c64;

    public static final int tv_update_now=0x7f140c65;

    public static final int tv_update_to_latest=0x7f140c66;

    public static final int tv_use_fat_by_taurus=0x7f140c67;

    public static final int tv_use_fat_by_virgo=0x7f140c68;

    public static final int tv_use_helper=0x7f140c69;

    public static final int tv_virgo_latest_version=0x7f140c6a;

    public static final int tv_virgo_update_title=0x7f140c6b;

    public static final int tv_virgo_voice_course=0x7f140c6c;

    public static final int tv_virgo_voice_course_tip=0x7f140c6d;

    public static final int tv_voice_helper=0x7f140c6e;

    public static final int tv_wel=0x7f140c6f;

    public static final int tv_welcome_tip=0x7f140c70;

    public static final int tv_welcome_you=0x7f140c71;

    public static final int tv_wireless_screen_warrant=0x7f140c72;

    public static final int tv_you_can_reboot_slim=0x7f140c73;

    /**
     * 0x7f140c74 follows tv_you_can_reboot_slim at 0xc73 with no gap. Names lose the tv_ prefix
     * from here on, but the prefix plays no part in the numbering.
     */
    public static final int un_freeze_member=0x7f140c74;

    public static final int un_freeze_member_now=0x7f140c75;

    public static final int un_freeze_member_title=0x7f140c76;

    public static final int un_freeze_member_to_do=0x7f140c77;

    public static final int un_freeze_member_unlock=0x7f140c78;

    public static final int un_select_all=0x7f140c79;

    public static final int unauthorized=0x7f140c7a;

    public static final int unbind=0x7f140c7b;

    public static final int unbind_account=0x7f140c7c;

    public static final int unbind_account_tips=0x7f140c7d;

    public static final int unbind_wechat_succ=0x7f140c7e;

    public static final int unbind_wechat_tips=0x7f140c7f;

    public static final int unbind_weight_scales=0x7f140c80;

    public static final int unbind_weight_scales_ing=0x7f140c81;

    public static final int unbind_weight_scales_success=0x7f140c82;

    public static final int unexpected_intent_action=0x7f140c83;

    public static final int unit_frequency=0x7f140c84;

    public static final int unit_frequency_minute=0x7f140c85;

    public static final int unit_minute=0x7f140c86;

    public static final int unit_ranking=0x7f140c87;

    public static final int unit_second=0x7f140c88;

    /**
     * 0xc89 = 3072 + 128 + 9 = 3209, so this id is 2132017152 + 3209 = 2132020361. Code that falls
     * back to a generic message on an unrecognised case would pass this value.
     */
    public static final int unknown_error=0x7f140c89;

    public static final int unlock_the_member_btn=0x7f140c8a;

    public static final int unsupported=0x7f140c8b;

    public static final int up_scale_measure=0x7f140c8c;

    public static final int update_avatar=0x7f140c8d;

    public static final int update_by_one_click=0x7f140c8e;

    public static final int update_error=0x7f140c8f;

    public static final int update_format=0x7f140c90;

    public static final int update_mirror_weight_scales_desc=0x7f140c91;

    public static final int update_next=0x7f140c92;

    public static final int update_now=0x7f140c93;

    public static final int update_succ_tips=0x7f140c94;

    public static final int update_virgo_tip=0x7f140c95;

    public static final int upgrade_downloading=0x7f140c96;

    public static final int upgrade_failed=0x7f140c97;

    public static final int upgrade_failed_desc_1=0x7f140c98;

    public static final int upgrade_failed_desc_2=0x7f140c99;

    /**
     * The upgrade entries span 0xc96 through 0xca4. Names ending in _param or _params, here and in
     * the virgo install and update entries below, are still plain int ids; any formatting with
     * arguments happens in whatever code resolves the text.
     */
    public static final int upgrade_failed_error_code_param=0x7f140c9a;

    public static final int upgrade_hands_up=0x7f140c9b;

    public static final int upgrade_hands_up_complete=0x7f140c9c;

    public static final int upgrade_low_version=0x7f140c9d;

    public static final int upgrade_preparing=0x7f140c9e;

    public static final int upgrade_reject=0x7f140c9f;

    public static final int upgrade_service_num_param=0x7f140ca0;

    public static final int upgrade_tip_begin=0x7f140ca1;

    public static final int upgrade_tip_end=0x7f140ca2;

    public static final int upgrade_version_tip=0x7f140ca3;

    public static final int upgrade_you_want=0x7f140ca4;

    public static final int upload_avatar=0x7f140ca5;

    public static final int upload_body_fat_data_failed_msg=0x7f140ca6;

    public static final int uppercase_x=0x7f140ca7;

    public static final int usage_info=0x7f140ca8;

    public static final int use_camera_error=0x7f140ca9;

    public static final int use_mobile_network_tips=0x7f140caa;

    public static final int use_photo_pic=0x7f140cab;

    public static final int useful_train_duration=0x7f140cac;

    public static final int user_accept=0x7f140cad;

    public static final int user_active=0x7f140cae;

    public static final int user_joined=0x7f140caf;

    public static final int user_policy=0x7f140cb0;

    public static final int user_subscribe=0x7f140cb1;

    public static final int user_training=0x7f140cb2;

    public static final int user_training_separator=0x7f140cb3;

    public static final int user_weight_point=0x7f140cb4;

    public static final int using=0x7f140cb5;

    public static final int using_weight_scales_msg=0x7f140cb6;

    public static final int video_count=0x7f140cb7;

    public static final int video_durtion=0x7f140cb8;

    public static final int video_size=0x7f140cb9;

    public static final int view_now=0x7f140cba;

    public static final int view_record=0x7f140cbb;

    public static final int view_the_latest_benefits=0x7f140cbc;

    public static final int virgo_brightness=0x7f140cbd;

    public static final int virgo_coach_volume=0x7f140cbe;

    /**
     * 0x7f140cbf is index 3263. The virgo entries run on consecutive ids up to
     * virgo_wifi_verification at 0xcd5, and the voice entries follow directly.
     */
    public static final int virgo_conenct_error_tips=0x7f140cbf;

    public static final int virgo_connect_wifi_error=0x7f140cc0;

    public static final int virgo_connecting_wifi=0x7f140cc1;

    public static final int virgo_control=0x7f140cc2;

    public static final int virgo_control_auth_open=0x7f140cc3;

    public static final int virgo_control_open_has_tip=0x7f140cc4;

    public static final int virgo_controls_setting=0x7f140cc5;

    public static final int virgo_error_exit=0x7f140cc6;

    public static final int virgo_get_ip=0x7f140cc7;

    public static final int virgo_get_ip_error=0x7f140cc8;

    public static final int virgo_install_count_down_params=0x7f140cc9;

    public static final int virgo_install_time=0x7f140cca;

    public static final int virgo_install_time_tips=0x7f140ccb;

    public static final int virgo_music_volume=0x7f140ccc;

    public static final int virgo_no_update_tips=0x7f140ccd;

    public static final int virgo_reset_tips=0x7f140cce;

    public static final int virgo_scaning_wifi=0x7f140ccf;

    public static final int virgo_try_connect_wifi=0x7f140cd0;

    public static final int virgo_update_date_params=0x7f140cd1;

    public static final int virgo_update_not_ask_again=0x7f140cd2;

    public static final int virgo_update_tips=0x7f140cd3;

    public static final int virgo_volume=0x7f140cd4;

    public static final int virgo_wifi_verification=0x7f140cd5;

    public static final int voice_correct=0x7f140cd6;

    public static final int voice_correct_model_tips=0x7f140cd7;

    public static final int voice_tip=0x7f140cd8;

    public static final int volume_cotrol_opend=0x7f140cd9;

    public static final int wait=0x7f140cda;

    public static final int wait_while_login=0x7f140cdb;

    public static final int waiting_down_load=0x7f140cdc;

    public static final int waiting_for_break=0x7f140cdd;

    public static final int waiting_for_finish_course=0x7f140cde;

    public static final int waiting_for_next_course=0x7f140cdf;

    public static final int waiting_for_you_join=0x7f140ce0;

    public static final int waiting_owner_start_train=0x7f140ce1;

    public static final int waiting_start_official_train=0x7f140ce2;

    public static final int waiting_start_train=0x7f140ce3;

    public static final int waiting_start_train_tips=0x7f140ce4;

    public static final int warm_activation=0x7f140ce5;

    public static final int warning_mobile_data_free_sport=0x7f140ce6;

    public static final int web_error_detail=0x7f140ce7;

    public static final int web_error_no_network=0x7f140ce8;

    public static final int wechat=0x7f140ce9;

    public static final int wechat_friend=0x7f140cea;

    public static final int wechat_not_install=0x7f140ceb;

    public static final int wechat_session=0x7f140cec;

    public static final int week=0x7f140ced;

    public static final int week_coach_contact=0x7f140cee;

    public static final int week_course_rate=0x7f140cef;

    /**
     * The week entries are listed by name, not by day: fri, mon, sat, sun, thu, then today and
     * train_plan, and only then tue and wed. So week_mon (0xcf2) plus some day offset does not
     * land on week_tue (0xcfc). A caller mapping a weekday number to text needs an explicit table
     * of these fields rather than arithmetic on ids.
     */
    public static final int week_fri=0x7f140cf0;

    public static final int week_fri_short=0x7f140cf1;

    public static final int week_mon=0x7f140cf2;

    /**
     * Each short form sits one above its long form: week_mon is 0xcf2 and week_mon_short is 0xcf3.
     * That adjacency holds for every day listed here, but callers should still name the field
     * rather than add 1.
     */
    public static final int week_mon_short=0x7f140cf3;

    public static final int week_sat=0x7f140cf4;

    public static final int week_sat_short=0x7f140cf5;

    public static final int week_sun=0x7f140cf6;

    public static final int week_sun_short=0x7f140cf7;

    public static final int week_thu=0x7f140cf8;

    public static final int week_thu_short=0x7f140cf9;

    public static final int week_today=0x7f140cfa;

    public static final int week_train_plan=0x7f140cfb;

    public static final int week_tue=0x7f140cfc;

    public static final int week_tue_short=0x7f140cfd;

    public static final int week_wed=0x7f140cfe;

    public static final int week_wed_short=0x7f140cff;

    public static final int weekly_clock=0x7f140d00;

    public static final int weekly_clock_label_prefix=0x7f140d01;

    public static final int weekly_report_tips=0x7f140d02;

    public static final int weibo=0x7f140d03;

    public static final int weibo_un_install=0x7f140d04;

    public static final int weight_scales=0x7f140d05;

    public static final int weight_scales_name=0x7f140d06;

    public static final int weight_scales_use_guide=0x7f140d07;

    public static final int weight_scales_use_guide_1=0x7f140d08;

    public static final int weight_scales_use_guide_2=0x7f140d09;

    public static final int weight_scales_use_guide_3=0x7f140d0a;

    public static final int weight_scales_use_guide_4=0x7f140d0b;

    /**
     * wel1 to wel4 hold 0xd0c through 0xd0f, four consecutive ids. They are separate from tv_wel
     * at 0xc6f and from tv_welcome_tip at 0xc70.
     */
    public static final int wel1=0x7f140d0c;

    public static final int wel2=0x7f140d0d;

    public static final int wel3=0x7f140d0e;

    public static final int wel4=0x7f140d0f;

    public static final int which_section=0x7f140d10;

    public static final int while_playing=0x7f140d11;

    public static final int wifi_connected_tips=0x7f140d12;

    public static final int wifi_disconnect=0x7f140d13;

    public static final int wifi_frequency=0x7f140d14;

    public static final int wifi_level=0x7f140d15;

    public static final int wifi_mac_address=0x7f140d16;

    public static final int wifi_name=0x7f140d17;

    public static final int wifi_names=0x7f140d18;

    public static final int wifi_need_authorize=0x7f140d19;

    public static final int wifi_need_check=0x7f140d1a;

    public static final int wifi_need_verify=0x7f140d1b;

    public static final int wifi_no_able=0x7f140d1c;

    public static final int wifi_no_network=0x7f140d1d;

    public static final int wifi_not_found=0x7f140d1e;

    public static final int wifi_open_tips=0x7f140d1f;

    /**
     * 0x7f140d20 is index 3360. The wifi entries span 0xd12 to 0xd27. wifi_name (0xd17) and
     * wifi_names (0xd18) are separate constants one id apart, so a single missing letter selects a
     * different entry without any error.
     */
    public static final int wifi_pwd_length_tips=0x7f140d20;

    public static final int wifi_pwd_tips=0x7f140d21;

    public static final int wifi_reset_tips1=0x7f140d22;

    public static final int wifi_reset_tips2=0x7f140d23;

    public static final int wifi_reset_tips3=0x7f140d24;

    public static final int wifi_signal_level=0x7f140d25;

    public static final int wifi_speed=0x7f140d26;

    public static final int wifi_trans_speed=0x7f140d27;

    public static final int will_start=0x7f140d28;

    public static final int with_practice=0x7f140d29;

    public static final int with_the_team=0x7f140d2a;

    public static final int with_train_personl_count=0x7f140d2b;

    public static final int wn_style4_current_active_value=0x7f140d2c;

    public static final int wn_style4_current_level=0x7f140d2d;

    public static final int wn_style_4_level_online_tip=0x7f140d2e;

    public static final int world_dance_online_disco=0x7f140d2f;

    public static final int write_wifi_succ=0x7f140d30;

    public static final int writing_wifi_info=0x7f140d31;

    /**
     * The xpopup entries take 0xd32 to 0xd36, in the same single sequence as the names before
     * them.
     */
    public static final int xpopup_cancel=0x7f140d32;

    public static final int xpopup_image_not_exist=0x7f140d33;

    public static final int xpopup_ok=0x7f140d34;

    public static final int xpopup_save=0x7f140d35;

    public static final int xpopup_saved_to_gallery=0x7f140d36;

    public static final int year=0x7f140d37;

    public static final int yes=0x7f140d38;

    public static final int you_app=0x7f140d39;

    public static final int you_think_this_lesson=0x7f140d3a;

    public static final int young_story_count_down_tips=0x7f140d3b;

    public static final int young_story_hand_up_confirm=0x7f140d3c;

    public static final int young_story_left_hand=0x7f140d3d;

    public static final int young_story_right_hand=0x7f140d3e;

    public static final int your_exercise_habits=0x7f140d3f;

    public static final int zero_buy_vip=0x7f140d40;

    public static final int zero_buy_vip_tip=0x7f140d41;

    /**
     * 0xd42 = 3394, so this id is 2132017152 + 3394 = 2132020546, the highest value here. From
     * 0xbb0 to 0xd42 is 402 steps, which gives 403 hex fields. Together with the 254 decimal
     * fields at 0x000 to 0x0fd, that makes 657 distinct ids.
     */
    public static final int zero_yuan_for_membership=0x7f140d42;

    /**
     * The private no-argument constructor is the class's only constructor, so `new R$string()`
     * fails to compile outside this class. Nothing inside the class calls it either, so no
     * instance ever exists.
     */
    private R$string() {}
}
