/*
 * Serializable wrapper holding the tag groups for treasure configuration.
 */
package com.cyrotec.app.mass.user.apiEntity;

import java.io.Serializable;
import java.util.List;

public class TreasureConfigEntity implements Serializable{

    public List<TreasureTagEntity> data;

}
