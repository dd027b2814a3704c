/*
 * Declares five methods: two return the explain and forward scopes, one takes a permission list,
 * and two take nothing.
 */
package com.permissionx.guolindev.f;

import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public interface l {

    void S();

    ExplainScope T();

    void U(List<String> permissionList);

    void V();

    ForwardScope W();
}
