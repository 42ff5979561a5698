/*
 * Shows a popup menu of text rows next to a chosen view in an activity, with a full-screen
 * background panel behind it that closes the menu when tapped. _initialize stores the colors and
 * the anchor view, then builds both panels hidden. _addmenuitem stacks a label per item and grows
 * the menu panel. _openmenu places the panel from the anchor's absolute offsets and flips it left
 * or up to keep it inside the activity. A tap on a label runs a resumable sub that flashes the
 * row, may vibrate, and calls the caller's sub whose name is stored in the label's tag, passing
 * the label text.
 */
package com.rensavo.menuonviews;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class menuonanyview  extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance: the first instance to initialize fills it, and
     * later instances reuse that sub lookup table.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only once per instance, then runs class_globals, which resets every field to
     * its default; anything set on the object before this call is overwritten.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.rensavo.menuonviews.menuonanyview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", menuonanyview.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.Accessibility _cgaccess = null;
public anywheresoftware.b4a.objects.ActivityWrapper _cgactivity = null;
public Object _cgobject_me = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _cgview = null;
/**
 * Pixel elevation: 0 unless _initialize asks for elevation, which sets 10 dip.
 */
public int _cgelevation = 0;
public int _cgmenucolor = 0;
public int _cgtextcolor = 0;
public int _cgmenuclickcolor = 0;
public int _cgbordersize = 0;
/**
 * Absolute offsets of the anchor view, recomputed on every _openmenu call.
 */
public int _cgviewtop = 0;
public int _cgviewleft = 0;
/**
 * Maps each item name to its event sub name, such as "Save" to "Save_Click". A second item with
 * the same name replaces the entry.
 */
public anywheresoftware.b4a.objects.collections.Map _cgmapusermenuitems = null;
/**
 * Maps each item name to its label TextView. Adding a name twice leaves the earlier label in the
 * panel while this map keeps only the new one. The panel height is worked out from this map's
 * size.
 */
public anywheresoftware.b4a.objects.collections.Map _cgmapmenudata = null;
/**
 * Running y offset for the next label. It starts at a 5 dip top gap and grows by one item height
 * per added item.
 */
public int _cgmenuheight = 0;
public int _cgitemheight = 0;
public anywheresoftware.b4a.objects.PanelWrapper _cgpnlmenu = null;
/**
 * Width of the widest measured item text so far. It only ever grows.
 */
public int _cgmenuwidth = 0;
public anywheresoftware.b4a.objects.PanelWrapper _cgpnlbg = null;
public boolean _menuisopen = false;
public boolean _vibrateonmenuclick = false;
/**
 * The label's click event prefix "pri_TapMenuEvent" routes taps to _pri_tapmenuevent_click. Call
 * this only after _initialize, because text measuring draws on the menu panel.
 */
public String _addmenuitem(String _mimenuname,String _imenueventname) throws Exception{
String _menueventname = "";
anywheresoftware.b4a.objects.collections.List _mtag = null;
float _twidth = 0f;
anywheresoftware.b4a.objects.LabelWrapper _mlbl = null;
_menueventname = "";
_menueventname = _imenueventname+"_Click";
_mtag = new anywheresoftware.b4a.objects.collections.List();
_mtag.Initialize();
_twidth = (float) (_pri_gettextwidth(_mimenuname));
// The menu grows to fit the widest item
if (_twidth>_cgmenuwidth) {
_cgmenuwidth = (int) (_twidth);
// Labels that were added earlier keep their old width here; _pri_adjustmenuheightwidth widens them
// at the end of this call.
_cgpnlmenu.setWidth(_cgmenuwidth);};
_mlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_mlbl.Initialize(ba,"pri_TapMenuEvent");
_mlbl.setText(BA.ObjectToCharSequence(_mimenuname));
_mlbl.setTextColor(_cgtextcolor);
// Item height follows the user's font scale
if (_cgaccess.GetUserFontScale()>1.3) { 
// The comparisons are strict, so a scale of exactly 1.3 gives 40 dip and 1.15 gives 35 dip.
// Because this value can change between calls, earlier rows keep the heights and offsets they were
// given.
_cgitemheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45));}
else if(_cgaccess.GetUserFontScale()>1.2) { 
_cgitemheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));}
else if(_cgaccess.GetUserFontScale()>1.1) { 
_cgitemheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35));}
else {
_cgitemheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));};
_mlbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
_mlbl.setTextSize((float) (16));
// Tag holds the event sub name and the enabled state
_mtag.Add((Object)(_menueventname));
_mtag.Add((Object)("Enabled"));
// The tag is the underlying java List: index 0 holds the sub name and index 1 the state. The tap
// handler reads only those two slots.
_mlbl.setTag((Object)(_mtag.getObject()));
_mlbl.setWidth(_cgmenuwidth);
_mlbl.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))});
// The label is placed at x 0 and the current running y. Its width is its own text width until the
// adjust step widens it.
_cgpnlmenu.AddView((android.view.View)(_mlbl.getObject()),(int) (0),_cgmenuheight,(int) (_twidth),_cgitemheight);
_cgmenuheight = _cgmenuheight+_cgitemheight;
_cgmapusermenuitems.Put((Object)(_mimenuname),(Object)(_menueventname));
_cgmapmenudata.Put((Object)(_mimenuname),(Object)(_mlbl.getObject()));
_cgpnlmenu.setHeight(_cgmenuheight);
_pri_adjustmenucd();
// This resets the panel height to item count times the current item height plus the 5 dip top
// offset, which replaces the height set just above. For example, three items at 30 dip give 95 dip.
_pri_adjustmenuheightwidth();
return "";
}
/**
 * Holds the defaults that innerInitialize applies. Item height starts at 45 dip and the menu
 * height at the 5 dip top gap.
 */
public String  _class_globals() throws Exception{
_cgaccess = new anywheresoftware.b4a.objects.Accessibility();
_cgactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
_cgobject_me = new Object();
_cgview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_cgelevation = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
_cgmenucolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_cgtextcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_cgmenuclickcolor = 0xffd2d2d2;
_cgbordersize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
_cgviewtop = (int) (0);
_cgviewleft = (int) (0);
_cgmapusermenuitems = new anywheresoftware.b4a.objects.collections.Map();
_cgmapmenudata = new anywheresoftware.b4a.objects.collections.Map();
_cgmenuheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_cgitemheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45));
_cgpnlmenu = new anywheresoftware.b4a.objects.PanelWrapper();
_cgmenuwidth = 0;
_cgpnlbg = new anywheresoftware.b4a.objects.PanelWrapper();
_menuisopen = false;
_vibrateonmenuclick = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Hides the background at once but fades the menu out over 500 ms.
 */
public String  _closemenu() throws Exception{
_cgpnlbg.setVisible(anywheresoftware.b4a.keywords.Common.False);
_cgpnlmenu.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_menuisopen = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * InsertAt pushes the previous state down rather than replacing it, so the tag list grows with
 * each toggle. Starting from [sub, Enabled], disable then enable gives [sub, Enabled, Disabled,
 * Enabled]. Only index 1 matters to the tap handler.
 */
public String  _disablemenuitem(String _imenuname) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _mlbl = null;
anywheresoftware.b4a.objects.collections.List _mlsttag = null;
_mlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_mlbl.setObject((android.widget.TextView)(_cgmapmenudata.Get((Object)(_imenuname))));
_mlsttag = new anywheresoftware.b4a.objects.collections.List();
_mlsttag.setObject((java.util.List)(_mlbl.getTag()));
// Gray marks a disabled row. _enablemenuitem restores the configured text color.
_mlbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_mlsttag.InsertAt((int) (1),(Object)("Disabled"));
// Stores the same label object again, so the map's content does not change.
_cgmapmenudata.Put((Object)(_imenuname),(Object)(_mlbl.getObject()));
return "";
}
public String  _enablemenuitem(String _imenuname) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _mlbl = null;
anywheresoftware.b4a.objects.collections.List _mlsttag = null;
_mlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_mlbl.setObject((android.widget.TextView)(_cgmapmenudata.Get((Object)(_imenuname))));
_mlsttag = new anywheresoftware.b4a.objects.collections.List();
_mlsttag.setObject((java.util.List)(_mlbl.getTag()));
_mlbl.setTextColor(_cgtextcolor);
_mlsttag.InsertAt((int) (1),(Object)("Enabled"));
_cgmapmenudata.Put((Object)(_imenuname),(Object)(_mlbl.getObject()));
return "";
}
/**
 * Call this first. innerInitialize must run before the fields are assigned because it resets them
 * all. The two booleans only switch between fixed values of 10 dip elevation and 1 dip border;
 * false keeps the 0 defaults.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _iactivity,Object _iobject_me,anywheresoftware.b4a.objects.ConcreteViewWrapper _iview,int _imenucolor,int _itextcolor,int _imenuclickcolor,boolean _ielevation,boolean _ibordersize) throws Exception{
innerInitialize(_ba);
_cgview = _iview;
_cgmenucolor = _imenucolor;
_cgtextcolor = _itextcolor;
_cgmenuclickcolor = _imenuclickcolor;
if (_ielevation) { 
_cgelevation = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));};
if (_ibordersize) { 
_cgbordersize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));};
_cgactivity = _iactivity;
_cgobject_me = _iobject_me;
// Needs the activity and anchor set just above, since it uses the activity size and the anchor
// position.
_pri_initializemenu();
return "";
}
/**
 * Example: an anchor at left 300, width 80, top 200 and height 40 puts the menu at top 240, left
 * 340. With a menu width of 150 and an activity width of 400, 490 is greater than 400, so left
 * becomes 300-(150-40)=190. The menu's right edge then lines up with the anchor's horizontal
 * center.
 */
public String  _openmenu() throws Exception{
_cgviewtop = _pri_getviewtop((anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _cgview.getObject())));
_cgviewleft = _pri_getviewleft((anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _cgview.getObject())));
_cgpnlmenu.setTop((int) (_cgviewtop+_cgview.getHeight()));
_cgpnlmenu.setLeft((int) (_cgviewleft+(_cgview.getWidth()/(double)2)));
// Flip to the left side when the menu would run past the right edge
if (_cgpnlmenu.getLeft()+_cgpnlmenu.getWidth()>_cgactivity.getWidth()) { 
_cgpnlmenu.setLeft((int) (_cgviewleft-(_cgpnlmenu.getWidth()-(_cgview.getWidth()/(double)2))));};
// Show above the view when the menu would run past the bottom edge
if (_cgpnlmenu.getTop()+_cgpnlmenu.getHeight()>_cgactivity.getHeight()) { 
// When this applies, the menu's bottom edge lines up with the anchor's top.
_cgpnlmenu.setTop((int) (_cgviewtop-_cgpnlmenu.getHeight()));};
_cgpnlbg.setVisible(anywheresoftware.b4a.keywords.Common.True);
_cgpnlmenu.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
_menuisopen = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Rebuilds the background from the current menu color and border size, with corner radius 0 and a
 * black border, then applies the elevation.
 */
public String  _pri_adjustmenucd() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _colorder = null;
_colorder = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_colorder.Initialize2(_cgmenucolor,(int) (0),_cgbordersize,anywheresoftware.b4a.keywords.Common.Colors.Black);
_cgpnlmenu.setBackground((android.graphics.drawable.Drawable)(_colorder.getObject()));
_cgpnlmenu.setElevation(_cgelevation);
return "";
}
/**
 * Walks the map by index and sets every label to the current menu width, so all rows match the
 * widest item. The height then counts every item at the latest item height.
 */
public String  _pri_adjustmenuheightwidth() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _mlabel = null;
int _i = 0;
String _menuname = "";
_mlabel = new anywheresoftware.b4a.objects.LabelWrapper();
{
final int step = 1;
final int limit = (int) (_cgmapmenudata.getSize()-1);
for (_i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
_menuname = BA.ObjectToString(_cgmapmenudata.GetKeyAt(_i));
_mlabel.setObject((android.widget.TextView)(_cgmapmenudata.Get((Object)(_menuname))));
_mlabel.setWidth(_cgmenuwidth);
_cgmapmenudata.Put((Object)(_menuname),(Object)(_mlabel.getObject()));
 }
};
_cgpnlmenu.setHeight((int) (_cgmapmenudata.getSize()*_cgitemheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
return "";
}
public float  _pri_gettextwidth(String _itext) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _mc = null;
_mc = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_mc.Initialize((android.view.View)(_cgpnlmenu.getObject()));
// Measures at text size 20 with the default typeface and adds 30 px. The label itself draws at
// size 16, so the measured width leaves slack.
return (float) ((_mc.MeasureStringWidth(_itext,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (20)))+30);
}
/**
 * Recurses through getParent and adds each view's left offset until a view root returns 0. For
 * example, a button at left 20 inside a panel at left 50 gives 70 plus the offsets of the parents
 * above.
 */
public int  _pri_getviewleft(anywheresoftware.b4j.object.JavaObject _view) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _mview = null;
// Sums the left offsets of the view and its parents up to the view root
if (anywheresoftware.b4a.keywords.Common.GetType(_view.getObject()).equals("android.view.ViewRoot") || anywheresoftware.b4a.keywords.Common.GetType(_view.getObject()).equals("android.view.ViewRootImpl")) { 
return (int) (0);
 }else {
try {
_mview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_mview.setObject((android.view.View)(_view.getObject()));
return (int) (_mview.getLeft()+_pri_getviewleft((anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _view.RunMethod("getParent",(Object[])(anywheresoftware.b4a.keywords.Common.Null))))));
 } 
       catch (Exception e) {
			// When a node can't be treated as a View, the exception is recorded and that node's
			// offset is skipped. The walk then goes on with its parent.
			ba.setLastException(e);
return _pri_getviewleft((anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _view.RunMethod("getParent",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))));
 }
 }
}
/**
 * Works the same way as _pri_getviewleft, but sums top offsets.
 */
public int  _pri_getviewtop(anywheresoftware.b4j.object.JavaObject _view) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _mview = null;
// Sums the top offsets of the view and its parents up to the view root
if (anywheresoftware.b4a.keywords.Common.GetType(_view.getObject()).equals("android.view.ViewRoot") || anywheresoftware.b4a.keywords.Common.GetType(_view.getObject()).equals("android.view.ViewRootImpl")) { 
return (int) (0);
 }else {
try {
_mview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_mview.setObject((android.view.View)(_view.getObject()));
return (int) (_mview.getTop()+_pri_getviewtop((anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _view.RunMethod("getParent",(Object[])(anywheresoftware.b4a.keywords.Common.Null))))));
 } 
       catch (Exception e) {
			ba.setLastException(e);
return _pri_getviewtop((anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _view.RunMethod("getParent",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))));
 }
 }
}
/**
 * Both maps and panels must be initialized before any item is added. The background is added
 * before the menu so the menu draws above it. The starting size of 100 by 150 dip at the anchor
 * plus 15 dip is replaced as items are added and when the menu opens.
 */
public String  _pri_initializemenu() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _colorder = null;
_cgmapusermenuitems.Initialize();
_cgmapmenudata.Initialize();
_cgpnlmenu.Initialize(ba,"");
_cgpnlbg.Initialize(ba,"pri_TapMain");
_cgpnlmenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
_cgpnlbg.setVisible(anywheresoftware.b4a.keywords.Common.False);
_colorder = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_colorder.Initialize2(_cgmenucolor,(int) (0),_cgbordersize,anywheresoftware.b4a.keywords.Common.Colors.Black);
_cgpnlmenu.setBackground((android.graphics.drawable.Drawable)(_colorder.getObject()));
_cgpnlmenu.setElevation(_cgelevation);
// Full-screen background panel closes the menu when tapped
_cgactivity.AddView((android.view.View)(_cgpnlbg.getObject()),(int) (0),(int) (0),_cgactivity.getWidth(),_cgactivity.getHeight());
_cgactivity.AddView((android.view.View)(_cgpnlmenu.getObject()),(int) (_cgview.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),(int) (_cgview.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
_closemenu();
// Puts the background panel beneath every other child of the activity.
_cgpnlbg.SendToBack();
return "";
}
/**
 * Click handler of the background panel, whose event prefix is "pri_TapMain".
 */
public String  _pri_tapmain_click() throws Exception{
_closemenu();
return "";
}
/**
 * Runs the handler as a resumable sub, so it can pause with Sleep for the click flash.
 */
public void  _pri_tapmenuevent_click() throws Exception{
ResumableSub_pri_TapMenuEvent_Click rsub = new ResumableSub_pri_TapMenuEvent_Click(this);
rsub.resume(ba, null);
}
/**
 * A state machine where each case is one step of the tap handler. State -1 ends it, and state 9 is
 * where it continues after the Sleep.
 */
public static class ResumableSub_pri_TapMenuEvent_Click extends BA.ResumableSub {
public ResumableSub_pri_TapMenuEvent_Click(menuonanyview parent) {
this.parent = parent;
}
menuonanyview parent;
anywheresoftware.b4a.objects.LabelWrapper _mlbl = null;
anywheresoftware.b4a.objects.collections.List _mlsttag = null;
anywheresoftware.b4a.phone.Phone.PhoneVibrate _vib = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
state = 1;
_mlbl = new anywheresoftware.b4a.objects.LabelWrapper();
// Sender is the label that was tapped. Its tag list carries the sub name and the state.
_mlbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_mlsttag = new anywheresoftware.b4a.objects.collections.List();
_mlsttag.setObject((java.util.List)(_mlbl.getTag()));
if (true) break;

case 1:
// Only enabled items whose event sub exists are handled
state = 8;
// When the test fails, the machine goes straight to state 8 and ends, so a tap on a disabled row
// leaves the menu open.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,parent._cgobject_me,BA.ObjectToString(_mlsttag.Get((int) (0)))) && _mlsttag.Get((int) (1)).equals((Object)("Enabled"))) { 
state = 3;
}if (true) break;

case 3:
state = 4;
parent._closemenu();
_mlbl.setWidth(parent._cgmenuwidth);
// Briefly flash the click color
_mlbl.setColor(parent._cgmenuclickcolor);
// Returns at once. The runtime later calls resume, which enters state 9 and paints the label back
// in the menu color.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (50));
this.state = 9;
return;
case 9:
this.state = 4;
_mlbl.setColor(parent._cgmenucolor);
 if (true) break;

case 4:
this.state = 7;
// The flag defaults to false and is only read here, so the caller turns vibration on by setting
// the public field.
if (parent._vibrateonmenuclick) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_vib = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_vib.Vibrate(ba,(long) (50));
 if (true) break;

case 7:
this.state = 8;
// Calls the caller's "<event>_Click" sub with the label text as its single argument, after the
// current event has finished.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,parent._cgobject_me,BA.ObjectToString(_mlsttag.Get((int) (0))),_mlbl.getText());
 if (true) break;

case 8:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Records the sender for the runtime and reports every sub name as not found.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
