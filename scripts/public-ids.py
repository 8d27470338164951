#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml (each defined resource pinned to the id that the given
R.java holds; attr takes aapt's ids) and values/ids.xml (the layouts' ids that R.java names).
Run it after adding or removing a resource."""
import glob, os, re
BASE = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
RES = os.path.join(BASE, 'src/main/res')
R = open(os.path.join(BASE, 'src/main/java/com/tech/moodnote/R.java')).read()
ids = {t: dict(re.findall(r'int (\w+) = (\d+);', body))
       for t, body in re.findall(r'public static final class (\w+) \{(.*?)\n  \}', R, re.S)}
defined = {}
def add(t, name):
    defined.setdefault(t, set()).add(name)
for f in glob.glob(RES + '/values*/*.xml'):
    if f.endswith(('public.xml', 'ids.xml')):
        continue
    for tag, name in re.findall(r'<(\w+)[^>]*\bname="([\w.]+)"', open(f).read()):
        t = {'declare-styleable': None, 'item': None, 'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
        if t and t != 'attr':
            add(t, name.replace('.', '_'))
layout_ids = set()
for d in glob.glob(RES + '/*'):
    t = os.path.basename(d).split('-')[0]
    if t == 'values':
        continue
    for f in glob.glob(d + '/*'):
        add(t, os.path.basename(f).split('.')[0])
        if f.endswith('.xml'):
            layout_ids.update(re.findall(r'@\+id/(\w+)', open(f).read()))
known_ids = sorted(i for i in layout_ids if i in ids.get('id', {}))
for i in known_ids:
    add('id', i)
out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
for t in sorted(defined):
    for name in sorted(defined[t]):
        if name in ids.get(t, {}):
            xname = name
            if t == 'style':
                xname = next((n for n in re.findall(r'<style name="([\w.]+)"', ''.join(open(f).read() for f in glob.glob(RES + '/values*/styles.xml'))) if n.replace('.', '_') == name), name)
            out.append(f'    <public type="{t}" name="{xname}" id="0x{int(ids[t][name]):08x}" />')
out.append('</resources>')
open(RES + '/values/public.xml', 'w').write('\n'.join(out) + '\n')
open(RES + '/values/ids.xml', 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
    + ''.join(f'    <item type="id" name="{i}" />\n' for i in known_ids) + '</resources>\n')
