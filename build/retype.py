#!/usr/bin/env python3
"""Permute resource type ids in an aapt v1 resource apk (and generated R.java sources).

aapt v1 stops with "First type is not attr!" unless attr is type 0x01, while the app's given
R.java has anim at 0x7f01 and attr at 0x7f04.  Build with attr pinned to 0x7f01<entry> and anim to
0x7f02<entry> (same entry numbers as R.java), then run this to move the types:
    attr 0x01 -> 0x04, anim 0x02 -> 0x01, (whatever aapt put at) 0x04 -> 0x02
It rewrites resources.arsc (type chunk ids, type-name pool order, every reference value, bag parent
and bag keys) and every compiled XML (resource map + typed attribute values), and the hex ids in
the R.java files under an optional source directory.

usage: retype.py <resources.ap_> [generated R source dir]
"""
import io, os, re, struct, sys, zipfile

SWAP = {0x01: 0x04, 0x02: 0x01, 0x04: 0x02}
REF_TYPES = (0x01, 0x02, 0x07, 0x08)   # reference, attribute, dynamic reference, dynamic attribute


def perm(v):
    if (v >> 24) == 0x7f:
        t = (v >> 16) & 0xff
        if t in SWAP:
            return (v & 0xff00ffff) | (SWAP[t] << 16)
    return v


def fix_u32(buf, off):
    v = struct.unpack_from('<I', buf, off)[0]
    struct.pack_into('<I', buf, off, perm(v))


def fix_value(buf, off):
    # Res_value: u16 size, u8 res0, u8 dataType, u32 data
    if buf[off + 3] in REF_TYPES:
        fix_u32(buf, off + 4)


def fix_type_pool(buf, off, ntypes_hint=None):
    # ResStringPool_header: chunk(8) stringCount styleCount flags stringsStart stylesStart
    hsize = struct.unpack_from('<H', buf, off + 2)[0]
    count, styles = struct.unpack_from('<II', buf, off + 8)
    base = off + hsize
    offs = list(struct.unpack_from('<%dI' % count, buf, base))
    new = list(offs)
    for old_id, new_id in SWAP.items():
        if old_id <= count and new_id <= count:
            new[new_id - 1] = offs[old_id - 1]
    struct.pack_into('<%dI' % count, buf, base, *new)
    if styles:
        sbase = base + 4 * count
        soffs = list(struct.unpack_from('<%dI' % count, buf, sbase)) if styles == count else None
        if soffs:
            snew = list(soffs)
            for old_id, new_id in SWAP.items():
                snew[new_id - 1] = soffs[old_id - 1]
            struct.pack_into('<%dI' % count, buf, sbase, *snew)


def fix_arsc(data):
    buf = bytearray(data)
    typ, hsize, size = struct.unpack_from('<HHI', buf, 0)
    assert typ == 0x0002
    off = hsize
    while off < size:
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, off)
        if ctype == 0x0200:
            fix_package(buf, off)
        off += csize
    return bytes(buf)


def fix_package(buf, poff):
    ctype, hsize, psize = struct.unpack_from('<HHI', buf, poff)
    type_strings = struct.unpack_from('<I', buf, poff + 8 + 4 + 256)[0]
    fix_type_pool(buf, poff + type_strings)
    off = poff + hsize
    end = poff + psize
    while off < end:
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, off)
        if ctype == 0x0202:                      # typeSpec
            t = buf[off + 8]
            buf[off + 8] = SWAP.get(t, t)
        elif ctype == 0x0201:                    # type
            t = buf[off + 8]
            buf[off + 8] = SWAP.get(t, t)
            flags = buf[off + 9]
            assert flags == 0, 'sparse/offset16 type chunks are not handled'
            count, entries_start = struct.unpack_from('<II', buf, off + 12)
            offs = struct.unpack_from('<%dI' % count, buf, off + chsize)
            for eo in offs:
                if eo == 0xffffffff:
                    continue
                e = off + entries_start + eo
                esize, eflags = struct.unpack_from('<HH', buf, e)
                if eflags & 0x0001:              # map entry
                    fix_u32(buf, e + 8)          # parent
                    n = struct.unpack_from('<I', buf, e + 12)[0]
                    m = e + esize
                    for _ in range(n):
                        fix_u32(buf, m)          # key (attr id)
                        fix_value(buf, m + 4)
                        m += 12
                else:
                    fix_value(buf, e + esize)
        off += csize
    # keep typeSpec/type chunks in ascending type id order, as aapt writes them
    off = poff + hsize
    head, groups, tail, cur = [], {}, [], None
    while off < end:
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, off)
        chunk = bytes(buf[off:off + csize])
        if ctype in (0x0202, 0x0201):
            cur = buf[off + 8]
            groups.setdefault(cur, []).append(chunk)
        elif cur is None:
            head.append(chunk)
        else:
            tail.append(chunk)
        off += csize
    body = b''.join(head) + b''.join(c for k in sorted(groups) for c in groups[k]) + b''.join(tail)
    assert len(body) == end - poff - hsize
    buf[poff + hsize:end] = body


def fix_xml(data):
    buf = bytearray(data)
    typ, hsize, size = struct.unpack_from('<HHI', buf, 0)
    if typ != 0x0003:
        return data
    off = hsize
    while off < size:
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, off)
        if ctype == 0x0180:                      # resource map
            for p in range(off + chsize, off + csize, 4):
                fix_u32(buf, p)
        elif ctype == 0x0102:                    # start element
            ext = off + chsize
            astart, asize, acount = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(acount):
                fix_value(buf, ext + astart + i * asize + 12)
        elif ctype == 0x0104:                    # cdata
            fix_value(buf, off + chsize + 4)
        off += csize
    return bytes(buf)


def fix_apk(path):
    tmp = path + '.retype'
    with zipfile.ZipFile(path) as zin, zipfile.ZipFile(tmp, 'w') as zout:
        for info in zin.infolist():
            data = zin.read(info)
            if info.filename == 'resources.arsc':
                data = fix_arsc(data)
            elif info.filename.endswith('.xml'):
                data = fix_xml(data)
            zout.writestr(info, data)
    os.replace(tmp, path)


def fix_sources(root):
    pat = re.compile(r'0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})\b')
    def sub(m):
        return '0x%08x' % perm(int('7f' + m.group(1) + m.group(2), 16))
    for d, _, files in os.walk(root):
        for f in files:
            if f == 'R.java':
                p = os.path.join(d, f)
                s = open(p).read()
                n = pat.sub(sub, s)
                if n != s:
                    open(p, 'w').write(n)


if __name__ == '__main__':
    fix_apk(sys.argv[1])
    if len(sys.argv) > 2:
        fix_sources(sys.argv[2])
