package com.zalmedor.entity
