// Stand-in for com.activeandroid.Model (ActiveAndroid ORM): the plain base class of the app's stored models.
package com.activeandroid;

public abstract class Model {
}
