/*
 * Empty marker type with no methods; WorkSection implements it.
 */
package com.syneren.model_home.work;

public interface WorkNode {
}
