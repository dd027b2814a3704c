package com.permissionx.guolindev.f;

import java.util.List;

public interface l {

    void S();

    m T();

    /**
     * Takes the permissions as a list of strings.
     */
    void U(List<String> permissionList);

    void V();

    n W();
}
