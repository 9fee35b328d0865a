// Stand-in for the tree adapter module (com.zhy): marks the field holding the node's label; read by
// reflection in TreeHelper. See README.
package com.zhy.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface TreeNodeLabel {
}
