package io.rong.message;

import io.rong.imlib.model.MessageContent;

/** Stand-in for RongCloud's VoiceMessage (a voice chat message); only its type is used here. */
public class VoiceMessage extends MessageContent {
}
