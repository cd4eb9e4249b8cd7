# Generates the authenticator layouts from the data-binding classes (one-off helper, not part of the build).
import re, os, glob
SRC='/work/wt/auth/src/main/java/com/dornerel/authenticator'
RES='/work/wt/auth/src/main/res/layout'
os.makedirs(RES, exist_ok=True)
code_ids=set()
for f in glob.glob(SRC+'/**/*.*', recursive=True):
    if '/databinding/' in f: continue
    code_ids |= set(re.findall(r'R\.id\.(\w+)', open(f).read()))
def snake(n): return re.sub(r'([A-Z])', lambda m:'_'+m.group(1).lower(), n)
def layout_name(cls):
    return re.sub(r'^_','',snake(cls.replace('BindingImpl','')))
FULL={'RelativeLayout':'RelativeLayout','LinearLayout':'LinearLayout','ScrollView':'ScrollView','TextView':'TextView','Button':'Button',
      'ImageView':'ImageView','EditText':'EditText','ProgressBar':'ProgressBar','View':'View','RadioButton':'RadioButton'}
def xmltag(t):
    t=t.strip()
    if t.startswith('android.widget.') or t.startswith('android.view.'): return t.split('.')[-1]
    if '.' in t: return t
    imports={'TextView':'TextView','ScrollView':'ScrollView','Button':'Button','FormEditText':'com.dornerel.coreui.customviews.FormEditText',
             'UMAOtpEditText':'com.dornerel.coreui.customviews.UMAOtpEditText','UMAProgressDialog':'com.dornerel.coreui.customviews.UMAProgressDialog'}
    return imports.get(t,t)
GROUPS={'RelativeLayout','LinearLayout','ScrollView','androidx.constraintlayout.widget.ConstraintLayout','androidx.cardview.widget.CardView',
        'com.google.android.flexbox.FlexboxLayout','com.dornerel.coreui.customviews.bottomsheet.UmaBottomSheet','com.google.android.material.textfield.TextInputLayout'}
def parse(impl):
    s=open(impl).read()
    cls=os.path.basename(impl)[:-5]
    base=cls.replace('Impl','')
    b=open(os.path.join(os.path.dirname(impl),base+'.java')).read()
    m=re.search(r'protected '+base+r'\(Object _bindingComponent, View _root,\s*int _localFieldCount(.*?)\)\s*\{', b, re.S)
    names=[p.strip().split()[-1] for p in m.group(1).split(',') if p.strip()]
    sup=re.search(r'super\(bindingComponent, root, \d+(.*?)\);', s, re.S).group(1)
    args=re.findall(r'\(([\w.]+)\) bindings\[(\d+)\]', sup)
    views={}
    for (t,i),n in zip(args,names): views[int(i)]={'type':xmltag(t),'field':n}
    for t,i in re.findall(r'mboundView(\d+) = \(([\w.]+)\) bindings\[\d+\]', s) and [] or []: pass
    for i,t in re.findall(r'this\.mboundView(\d+) = \(([\w.]+)\) bindings\[(?:\d+)\]', s):
        views[int(i)]={'type':xmltag(t),'field':None}
    tagged=set(re.findall(r'this\.(\w+)\.setTag\(null\)', s))
    ids={int(i):n for n,i in re.findall(r'sViewsWithIds\.put\((?:com\.dornerel\.authenticator\.)?R\.id\.(\w+), (\d+)\)', s)}
    inc=re.search(r'setIncludes\((\d+),\s*new String\[\] \{(.*?)\},\s*new int\[\] \{(.*?)\}', s, re.S)
    includes=None
    if inc:
        includes=(int(inc.group(1)), [x.strip().strip('"') for x in inc.group(2).split(',')], [int(x) for x in inc.group(3).split(',')])
    for i,v in views.items():
        v['tagged']= (v['field'] in tagged) or (v['field'] is None and 'mboundView%d'%i in tagged)
        v['id']=ids.get(i)
        if v['id'] is None and v['field']:
            sn=snake(v['field'])
            v['id']= sn if sn in code_ids else v['field']
    return layout_name(cls), views, includes

CONSTRAINT='androidx.constraintlayout.widget.ConstraintLayout'
def render(name, views, includes, parent_of, extra_children, direct, refs, extra_attrs={}):
    lines=['<?xml version="1.0" encoding="utf-8"?>','<!-- Views of '+name+' that its binding maps (root layout tag, binding_N tags, ids), in the form the data-binding compiler leaves. -->']
    children={}
    inc_idx=set(includes[2]) if includes else set()
    for i in sorted(views):
        if i==0: continue
        p=includes[0] if i in inc_idx else parent_of.get(i,0)
        children.setdefault(p,[]).append(i)
    def emit(i, ind, prev_id, parent_type, root=False):
        v=views[i]
        pos=[]
        if prev_id and parent_type==CONSTRAINT and v['type']!='androidx.constraintlayout.widget.Group' and 'Guideline' not in v['type']:
            pos.append(f'app:layout_constraintTop_toBottomOf="@id/{prev_id}"')
        if prev_id and parent_type=='RelativeLayout':
            pos.append(f'android:layout_below="@id/{prev_id}"')
        if i in inc_idx and not root:
            lay=includes[1][includes[2].index(i)]
            lines.append(f'{ind}<include layout="@layout/{lay}" android:id="@+id/{v["id"]}" android:layout_width="match_parent" android:layout_height="wrap_content" '+' '.join(pos)+' />')
            return v['id']
        a=[]
        if root: a+=['xmlns:android="http://schemas.android.com/apk/res/android"','xmlns:app="http://schemas.android.com/apk/res-auto"']
        w='match_parent' if (root or v['type'] in GROUPS or 'ViewPager2' in v['type'] or 'RecyclerView' in v['type']) else 'wrap_content'
        h=('match_parent' if (name.endswith('_fragment') or name.endswith('_list') or name == 'okta_signup_carousel_item') else 'wrap_content') if root else ('1dp' if v['type']=='View' else 'wrap_content')
        if 'ViewPager2' in v['type']: h='200dp'
        a+=[f'android:layout_width="{w}"', f'android:layout_height="{h}"']
        if v.get('id'): a.append(f'android:id="@+id/{v["id"]}"')
        if root: a.append(f'android:tag="layout/{name}_0"')
        elif v['tagged']: a.append(f'android:tag="binding_{i}"')
        if v['type']=='LinearLayout': a.append('android:orientation="vertical"')
        if 'Guideline' in v['type']: a+=['android:orientation="vertical"','app:layout_constraintGuide_percent="0.5"']
        if i in refs: a.append('app:constraint_referenced_ids="'+','.join(refs[i])+'"')
        a+=extra_attrs.get(i,[])
        a+=pos
        kids=children.get(i,[]); ex=extra_children.get(i,[])
        if not kids and not ex:
            lines.append(f'{ind}<{v["type"]} '+' '.join(a)+' />'); return v.get('id')
        lines.append(f'{ind}<{v["type"]} '+' '.join(a)+'>')
        t=v['type']
        if t in (CONSTRAINT,'RelativeLayout','LinearLayout') or t.endswith('TextInputLayout') or t.endswith('FlexboxLayout'):
            prev=None
            for k in kids:
                r=emit(k, ind+'    ', prev, t)
                if r and 'Group' not in views[k]['type'] and 'Guideline' not in views[k]['type']: prev=r
            for e in ex: lines.append(ind+'    '+e)
        else:
            # ScrollView, CardView, bottom sheet: one vertical wrapper (includes stay direct children)
            for k in kids:
                if k in inc_idx or k in direct: emit(k, ind+'    ', None, t)
            rest=[k for k in kids if k not in inc_idx and k not in direct]
            if rest or ex:
                lines.append(f'{ind}    <LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation="vertical">')
                for k in rest: emit(k, ind+'        ', None, 'LinearLayout')
                for e in ex: lines.append(ind+'        '+e)
                lines.append(f'{ind}    </LinearLayout>')
        lines.append(f'{ind}</{v["type"]}>')
        return v.get('id')
    emit(0,'',None,None,True)
    open(os.path.join(RES,name+'.xml'),'w').write('\n'.join(lines)+'\n')
import json, sys
SPEC=json.loads(open(sys.argv[1]).read()) if len(sys.argv)>1 else {}
for impl in sorted(glob.glob(SRC+'/databinding/*BindingImpl.java')):
    name,views,includes=parse(impl)
    spec=SPEC.get(name,{})
    parent_of={int(k):v for k,v in spec.get('parent',{}).items()}
    extra={int(k):v for k,v in spec.get('extra',{}).items()}
    for k,t in spec.get('type',{}).items(): views[int(k)]['type']=t
    render(name,views,includes,parent_of,extra,set(spec.get('direct',[])),{int(k):v for k,v in spec.get('refs',{}).items()}, {int(k):v for k,v in spec.get('attrs',{}).items()})
    print(name)
