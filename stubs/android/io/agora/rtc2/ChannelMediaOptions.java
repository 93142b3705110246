// Stand-in for Agora RTC 4.x (native, cannot run on the JVM): the options of a channel join
// (kept, not acted on: the stand-in carries no media).
package io.agora.rtc2;

public class ChannelMediaOptions {

    public Boolean autoSubscribeAudio;
    public Integer clientRoleType;
    public Integer channelProfile;
}
