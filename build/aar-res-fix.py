#!/usr/bin/env python3
"""Makes an unpacked AAR's res/ folder readable by Debian's aapt (v1); run by build/prepare.sh.

Usage: aar-res-fix.py DIR...   (files are edited in place)
- values: <id name="x"/> is written <item type="id" name="x"/>, the only form aapt v1 knows;
- values: a declare-styleable loses a repeated <attr>, and an "android:" attr redeclared there with
  a format or children keeps only its name;
- layouts: "@id/x" is written "@+id/x" (aapt v1 rejects some forward references).
"""
import glob
import re
import sys
from xml.etree import ElementTree as ET

ET.register_namespace('android', 'http://schemas.android.com/apk/res/android')
for root in sys.argv[1:]:
    for f in glob.glob(root + '/values*/*.xml'):
        text = open(f, encoding='utf-8').read()
        if '<id ' not in text and 'declare-styleable' not in text:
            continue
        tree = ET.parse(f)
        changed = False
        for e in tree.getroot():
            if e.tag == 'id':
                e.tag = 'item'
                e.set('type', 'id')
                changed = True
            if e.tag == 'declare-styleable':
                seen = set()
                for a in list(e):
                    n = a.get('name')
                    if a.tag == 'attr' and n in seen:
                        e.remove(a)
                        changed = True
                    elif a.tag == 'attr' and n and n.startswith('android:') and (a.get('format') or len(a)):
                        a.attrib.pop('format', None)
                        for c in list(a):
                            a.remove(c)
                        changed = True
                    seen.add(n)
        if changed:
            tree.write(f, encoding='utf-8', xml_declaration=True)
    for f in glob.glob(root + '/layout*/*.xml'):
        text = open(f, encoding='utf-8').read()
        fixed = re.sub(r'"@id/', '"@+id/', text)
        if fixed != text:
            open(f, 'w', encoding='utf-8').write(fixed)
