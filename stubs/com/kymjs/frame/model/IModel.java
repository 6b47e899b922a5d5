// Stand-in for TheMVP (kymjs): only the members this app calls.
package com.kymjs.frame.model;

import java.io.Serializable;

/**
 * 数据模型标记接口(可序列化,可作为Intent的Serializable参数传递)
 */
public interface IModel extends Serializable {
}
