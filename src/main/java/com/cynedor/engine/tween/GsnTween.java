/*
 * Builds tint tweens for every leaf actor in a group tree. It recurses into nested groups and adds
 * their results, so a Group container never gets a tween of its own. The returned tweens have no
 * target values and are not started; the caller sets these.
 */
package com.cynedor.engine.tween;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.LinkedList;
import java.util.List;

public class GsnTween {
    
    
    /**
     * Tween.set tweens apply their target values in one step, with no interpolation.
     */
    public static List setTintGroup(Group group){
        List list = new LinkedList();
        for(Actor i : group.getChildren()){
            if(i instanceof Group){
                list.addAll(setTintGroup((Group) i));
            } else {
                list.add(Tween.set(i, ActorAccessor.TINT));
            }
        }
        return list;
    }
    
    /**
     * Same walk as setTintGroup, but uses Tween.to, so each leaf fades its RGB over the given
     * duration.
     */
    public static List toTintGroup(Group group, float time){
        List list = new LinkedList();
        for(Actor i : group.getChildren()){
            if(i instanceof Group){
                list.addAll(toTintGroup((Group)i, time));
            } else {
                list.add(Tween.to(i, ActorAccessor.TINT, time));
            }
        }
        return list;
    }

}
