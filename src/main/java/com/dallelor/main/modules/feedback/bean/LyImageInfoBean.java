package com.dallelor.main.modules.feedback.bean;

import java.io.Serializable;

/** An image picked for a feedback: its file path. */
public class LyImageInfoBean implements Serializable {
    public String path;

    public LyImageInfoBean(String path) {
        this.path = path;
    }
}
