package io.rong.message;

import io.rong.imlib.model.MessageContent;

/** Stand-in for RongCloud's LocationMessage (a location chat message); only its type is used here. */
public class LocationMessage extends MessageContent {
}
