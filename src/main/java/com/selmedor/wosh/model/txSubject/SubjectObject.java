package com.selmedor.wosh.model.txSubject;

/**
 * An event on ObjectBus or SubjectBus: a flag telling what it is, and its payload.
 */
public class SubjectObject {
    public int flag;
    private Object object;

    public SubjectObject() {
    }

    public SubjectObject(int flag, Object object) {
        this.flag = flag;
        this.object = object;
    }

    public int getFlag() {
        return flag;
    }

    public Object getObject() {
        return object;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
