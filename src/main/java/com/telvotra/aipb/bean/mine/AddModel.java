package com.telvotra.aipb.bean.mine;

/**
 * 孩子列表最后的"添加"格子
 */
public class AddModel {
}
