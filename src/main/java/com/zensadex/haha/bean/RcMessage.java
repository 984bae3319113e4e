package com.zensadex.haha.bean;

import java.io.Serializable;

/** Chat message entry of the market page (declared there, not filled). */
public class RcMessage implements Serializable {
}
