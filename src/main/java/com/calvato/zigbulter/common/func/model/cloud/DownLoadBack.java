package com.calvato.zigbulter.common.func.model.cloud;

import com.calvato.zigbulter.common.func.model.AbstractModel;

/**
 * Reply type of download.do. The picture itself is fetched straight from the built URL, so nothing
 * is read into it.
 */
public class DownLoadBack extends AbstractModel {
}
