/*
 * Ad kinds whose ordinals are the numbers exchanged with the script side.
 */
package org.cocos2dx.javascript.ad;

public enum AdvertType {
    None,
    NativeMsgFlow,
    Banner,
    TableScreen,
    Native,
    ExcitationVideo,
    FullScreenVideo,
    DrawFeedVideo,
    OpenScreen,
    CachedRewardVideo
}
